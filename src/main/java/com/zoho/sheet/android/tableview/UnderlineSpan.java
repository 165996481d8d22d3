package com.zoho.sheet.android.tableview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.style.LineBackgroundSpan;
import android.util.Log;

public class UnderlineSpan implements LineBackgroundSpan {
    Paint underLinePaint;
    Rect rect;
    int startDist;
    int endDist ;
    Path path;
    int spanStart,spanEnd,initialSpanStart,initialSpanEnd;
    TextPaint newTextPaint;


    @Override
    public final void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNum) {
        int textWidth = 0;

        if(text.toString().contains("\n")){ //To select the particular line which needs to be underlined
            String[] lines = text.toString().split("\n");
            int traversed = 0;
            for (int i =0;i<lines.length;i++){
                traversed += lines[i].length() + (i > 0 ? 1 : 0); // each later line follows a newline
                if(i==lineNum && traversed>spanStart){
                    spanEnd = traversed;
                    spanStart = i>0? traversed-lines[i].length():spanStart;
                    break;
                }
            }
        }

        textWidth = (int)newTextPaint.measureText(text.toString().substring(spanStart,spanEnd)); // To get the exact text pixel
        newTextPaint.getTextBounds(text.toString(),0,text.length(),rect); //To crop the actual text
        if(textWidth>rect.width()) //When exact text pixel exceeds the actual width
            textWidth = rect.width();

        Log.d("UnderlineSpan","value = "+text+"  DRAW left="+left+"  right="+right+"  top="+top+"  bottom= "+bottom+"  baseLine= "+baseline+" start= "+start+" end= "+end+"  textLength="+textWidth+""+rect.width()+""+lineNum);
        int startValue;
        if(lineNum>0)
            startValue=0;
        else
           startValue = (int)newTextPaint.measureText(text,start,spanStart);

        int end_=startValue+textWidth;
        Log.d("UnderlineSpan", "start = " + startValue);
        int count = 0; //For alternate time changes in y

        while(startValue<end_ && (startValue +(startDist/2))<end_)
        {
            if(count%2==0) //To get the alternate change in Y
            {
                path.moveTo(startValue, baseline);
                path.lineTo(startValue+startDist, baseline+endDist);
                startValue+=(startDist-1);
                baseline+=endDist;
            }
            else
            {
                path.moveTo(startValue, baseline);
                path.lineTo(startValue+startDist, baseline-endDist);
                startValue+=(startDist-1);
                baseline-=endDist;
            }
            path.close();
            canvas.drawPath(path, underLinePaint);
            path.reset();
            count++;
        }
        spanEnd = initialSpanEnd;
        spanStart = initialSpanStart; //The span start & end should be assigned to initial values for the next lines which may not have underline
    }

}
