/*
 * Makes an image captcha and remembers its text for later comparison. createBitmap draws four
 * random characters on a 200x80 bitmap and stores them. getCode returns the text from the most
 * recent createBitmap call, or null before the first one. One shared instance holds that state, so
 * every caller reads the last code drawn.
 */
package io.dcloud.H591BDE87.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

//图形验证码：createBitmap 生成新验证码并画出，getCode 取当前验证码
public class CodeUtils {

    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;

    /**
     * Created on first call to getInstance and reused afterwards.
     */
    private static CodeUtils mCodeUtils;
    private final Random random = new Random();
    private String code;

    public static CodeUtils getInstance() {
        if (mCodeUtils == null) {
            mCodeUtils = new CodeUtils();
        }
        return mCodeUtils;
    }

    public Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        // Stored before drawing, replacing any earlier code.
        code = sb.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 60% of the 80-pixel height gives text size 48. The baseline at 70% is y = 56.
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Channels stay below 150, so the letters are darker than the light grey (238)
            // background.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            // Integer division spaces the letters at x = 15, 60, 105 and 150 for i = 0 to 3.
            canvas.drawText(String.valueOf(code.charAt(i)), 15 + i * (WIDTH - 20) / CODE_LENGTH, HEIGHT * 0.7f, paint);
        }
        paint.setStrokeWidth(2);
        // Four lines in random colours, with ends anywhere inside the bitmap, drawn over the
        // letters.
        for (int i = 0; i < 4; i++) {
            paint.setColor(Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255)));
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }
}
