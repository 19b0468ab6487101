/*
 * A TextView that rewraps its text with explicit line breaks so that each line fits the view's
 * current content width, breaking at any character rather than at spaces. setAdaptiveText sets the
 * raw text, measures it with the view's paint, then replaces it with the rewrapped string. Because
 * it reads getWidth, the result depends on the view already having been laid out.
 */
package io.dcloud.H591BDE87.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

//TextView自适应文本
public class SDAdaptiveTextView extends TextView {
    public SDAdaptiveTextView(Context context) {
        super(context);
    }
    public SDAdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public SDAdaptiveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * 自适应文本，按控件可用宽度逐字换行
     * @param text 要显示的文本
     */
    public void setAdaptiveText(String text){
        setText(text);
        text = adaptiveText(this);
        setText(text);
    }
    private String adaptiveText(TextView textView) {
        String contentStr = textView.getText().toString();
        Paint titleTextPaint = textView.getPaint();
        String tv_contentStr;
        float left = 0;
        float right = 0;
        // The available width is the view width minus left and right padding; before layout
        // getWidth is 0, the width goes negative, and each character lands on its own line.
        left += textView.getWidth();
        left -= textView.getPaddingLeft();
        right += textView.getPaddingRight();
        float mTextAreaWidth = left - right;
        // Carriage returns are stripped so that \r\n endings split cleanly on \n.
        contentStr = contentStr.replaceAll("\r", "");
        String[] strArr = contentStr.split("\n");
        StringBuilder transformText = new StringBuilder();
        for (String str : strArr) {
            if (titleTextPaint.measureText(str) <= mTextAreaWidth) {
                transformText.append(str);
            } else {
                float textLineWidth = 0;
                for (int i = 0; i != str.length(); ++i) {
                    char charArr = str.charAt(i);
                    textLineWidth += titleTextPaint.measureText(String.valueOf(charArr));
                    // The second test keeps a character that is first on its line even when it
                    // alone is wider than the area, so the retry cannot loop forever. With a width
                    // of 100 and characters 40 wide, 40 and 80 fit, the third brings the total to
                    // 120, so a newline is added and that character is retried at 40.
                    if (textLineWidth <= mTextAreaWidth || textLineWidth == titleTextPaint.measureText(String.valueOf(charArr))) {
                        transformText.append(charArr);
                    } else {
                        // 超出宽度时换行，并重新处理当前字符
                        i--;
                        transformText.append("\n");
                        textLineWidth = 0;
                    }
                }
            }
        }
        tv_contentStr = transformText.toString();
        return tv_contentStr;
    }
}
