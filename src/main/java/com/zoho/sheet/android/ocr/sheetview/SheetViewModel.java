package com.zoho.sheet.android.ocr.sheetview;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

public class SheetViewModel {
    /** private constructor to prevent creating possibly multiple instances of model
     * using singleton instance.**/
    private SheetViewModel(){

    }
    private static SheetViewModel instance;
    /**
     * Created on the first call; every later call returns the same instance.
     */
    public static SheetViewModel getInstance() {
        if(instance == null){
            instance = new SheetViewModel();
        }
        return instance;
    }
    Meta meta;
    List<ContourRect> contourRects;
    Bitmap croppedImageBitmap;
    public static class Meta{
        List<TextBlock> textBlocks;
    }

    public static class TextBlock{
        StringBuilder sb;
        List<Line> lines;

        public List getLines() {
            return lines;
        }

        /**
         * Reuses sb, clearing it on each call. Every line, including the last, is followed by a
         * newline.
         */
        public String getText() {
            sb.delete(0, sb.length());
            for (Line line : lines) {
                sb.append(line.getText()).append("\n");
            }
            return sb.toString();
        }
    }
    public static class Line{
        StringBuilder sb;
        List<Element> elements;
        Rect boundingBox;
        Point[] cornerPoints;

        public List getElements() {
            return elements;
        }


        public Rect getBoundingBox() {
            return boundingBox;
        }

        /**
         * Every element is followed by a space, so elements "a" and "b" give "a b ".
         */
        public String getText() {
            sb.delete(0, sb.length());
            for (Element element : elements) {
                sb.append(element.text).append(" ");
            }
            return sb.toString();
        }
    }
    public static class Element{
        StringBuilder text;
        Rect boundingBox;
        Point[] cornerPoints;

        public Rect getBoundingBox() {
            return boundingBox;
        }
        public String getText(){
            return text.toString();
        }

    }

    public static class ContourRect{
        public int x;
        public int y;
        public int width;
        public int height;

        double area;
    }
}
