/*
 * Holds, in one shared instance, the recognised text of a cropped table image for the sheet
 * screen. setInput copies the text recognition result into plain blocks, lines and words that keep
 * their text, boxes and corner points. It replaces any earlier input and empties the contour list.
 * The nested getters rebuild text from the stored words.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.mlkit.vision.text.Text;

import java.util.ArrayList;
import java.util.List;

public class SheetViewModel {
    /** private constructor to prevent creating possibly multiple instances of model
     * using singleton instance.**/
    private SheetViewModel(){

    }
    private static SheetViewModel instance;
    /**
     * Creates the instance on the first call and returns that same object after that.
     */
    public static SheetViewModel getInstance() {
        if(instance == null){
            instance = new SheetViewModel();
        }
        return instance;
    }
    Meta meta;
    /**
     * Emptied by setInput; nothing in this class adds to it.
     */
    List<ContourRect> contourRects;
    Bitmap croppedImageBitmap;

    /**
     * Hands the table screen its input: the cropped image and the text recognised on it, kept as
     * blocks of lines of words with their boxes. No text contours are found here, so the words are
     * placed into cells by their own boxes.
     */
    public void setInput(Bitmap croppedImageBitmap, Text text) {
        this.croppedImageBitmap = croppedImageBitmap;
        // Each call builds a fresh Meta, so blocks from an earlier input are dropped, not merged.
        meta = new Meta();
        meta.textBlocks = new ArrayList<>();
        for (Text.TextBlock block : text.getTextBlocks()) {
            TextBlock textBlock = new TextBlock();
            textBlock.sb = new StringBuilder();
            textBlock.lines = new ArrayList<>();
            for (Text.Line line : block.getLines()) {
                Line textLine = new Line();
                textLine.sb = new StringBuilder();
                textLine.boundingBox = line.getBoundingBox();
                textLine.cornerPoints = line.getCornerPoints();
                textLine.elements = new ArrayList<>();
                for (Text.Element element : line.getElements()) {
                    Element word = new Element();
                    word.text = new StringBuilder(element.getText());
                    word.boundingBox = element.getBoundingBox();
                    word.cornerPoints = element.getCornerPoints();
                    textLine.elements.add(word);
                }
                textBlock.lines.add(textLine);
            }
            meta.textBlocks.add(textBlock);
        }
        contourRects = new ArrayList<>();
    }
    public static class Meta{
        List<TextBlock> textBlocks;
    }

    public static class TextBlock{
        /**
         * Scratch buffer, cleared and refilled by each getText call.
         */
        StringBuilder sb;
        List<Line> lines;

        public List getLines() {
            return lines;
        }

        /**
         * Appends each line's text followed by a newline, so the result ends in a newline unless
         * there are no lines, in which case it is empty.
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
         * Each word is followed by a space, so words "a" and "b" give "a b " with a trailing
         * space.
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

    /**
     * Box given by its corner x and y and its size, with a separate area field.
     */
    public static class ContourRect{
        public int x;
        public int y;
        public int width;
        public int height;

        double area;
    }
}
