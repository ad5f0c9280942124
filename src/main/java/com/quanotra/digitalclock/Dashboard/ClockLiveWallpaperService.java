/*
 * Draws a neon-style digital clock as a live wallpaper and redraws it every frame from stored
 * preferences. Each engine runs a redraw loop. scheduleDraw paints one frame through draw and,
 * while the engine is visible, posts itself again on the shared handler about 10 ms later, so the
 * visibility and surface callbacks start and stop the loop. draw locks the surface canvas, fills
 * the background, and fits the hour-minute text to the smaller scaled side of the canvas. It then
 * places the seconds, AM/PM marker, weekday and date relative to that text and posts the canvas.
 * The fitted text size is kept in a service field between frames.
 */
package com.quanotra.digitalclock.Dashboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.live.wallpaper.neon.digital.clock.R;
import com.quanotra.digitalclock.utils.FontLoader;
import com.quanotra.digitalclock.utils.PrefUtils;
import com.quanotra.digitalclock.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ClockLiveWallpaperService extends WallpaperService {
    private String tag = ClockLiveWallpaperService.class.getSimpleName();
    /**
     * Built without a Looper, so it binds to the looper of the thread that constructs the service.
     * All engines share it, and each engine removes only its own runnable.
     */
    private final Handler handler = new Handler();
    /**
     * Last fitted clock text size. It keeps its previous value, which is 0 before the first fit,
     * when fitting throws or when no size from the starting guess down to 10 fits.
     */
    float textSize = 0;
    int surfaceWidth = 1;
    int surfaceHeight = 1;
    Typeface typeface;

    @Override
    public Engine onCreateEngine() {
        return new ClockEngine();
    }

    private class ClockEngine extends Engine {
        /**
         * Gates reposting in scheduleDraw. It is set by onVisibilityChanged and cleared in
         * onSurfaceDestroyed.
         */
        private boolean visible;

        private final Runnable drawRunnable = new Runnable() {
            @Override
            public void run() {
                scheduleDraw();
            }
        };

        /**
         * Removing the pending runnable before posting keeps at most one frame queued, even when
         * offset or surface callbacks call in while the loop runs. A call while hidden still draws
         * once but does not restart the loop.
         */
        void scheduleDraw() {
            draw();
            handler.removeCallbacks(drawRunnable);
            if (visible) {
                handler.postDelayed(drawRunnable, 10);
            }
        }

        void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = null;
            try {
                // lockCanvas can give null while the surface is not ready. The frame is then
                // skipped and there is nothing to unlock.
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    Calendar calendar = Calendar.getInstance();
                    Context context = getApplicationContext();

                    boolean is24 = android.text.format.DateFormat.is24HourFormat(context);
                    // Preferences are read on every frame, so a changed setting shows on the next
                    // frame without any listener.
                    boolean use24Hour = PrefUtils.getBoolean(context, "Neon digital Clock: PREF_IS24HOUR", false);
                    boolean isSecondVisible = PrefUtils.getBoolean(context, "Neon digital Clock: PREF_IS_SECOND_SHOW", true);
                    int glowRadius = PrefUtils.getInt(context, "Neon digital Clock: PREF_TextGlow", 30);
                    boolean isDateVisible = PrefUtils.getBoolean(context, "Neon digital Clock: PREF_IS_DATE_SHOW", true);
                    boolean isUseDayOfWeek = PrefUtils.getBoolean(context, "Neon digital Clock: PREF_IS_DAYWEEK_SHOW", true);
                    boolean nightMode = PrefUtils.getBoolean(context, "Neon digital Clock: PREF_ISNIGHT_MODE", false);
                    boolean isValidSDK = AppUtils.isValidSdk();
                    int textColor = 0;
                    // Night colors apply only when both the preference and AppUtils.isValidSdk are
                    // true. Otherwise the configured background and text colors are used.
                    if (nightMode && isValidSDK) {
                        canvas.drawColor(Color.BLACK);
                        textColor = context.getResources().getColor(R.color.NightModeColor);
                    } else {
                        canvas.drawColor(context.getResources().getColor(R.color.background_color));
                        // drawColor blends in source-over mode, so an opaque preference color
                        // hides the resource fill, while a translucent one lets it show through.
                        canvas.drawColor(PrefUtils.getInt(context, "Neon digital Clock: PREF_BGCOLOR", Color.BLACK));
                        textColor = PrefUtils.getInt(context, "Neon digital Clock: PREF_TEXTCOLOR", Color.GREEN);
                    }
                    int width = canvas.getWidth();
                    int height = canvas.getHeight();
                    int textSizePercent = PrefUtils.getInt(context, "Neon digital Clock: PREF_TextSize", 100);
                    // Scales the canvas by the size percent: a 1080x1920 canvas stays 1080x1920 at
                    // 100 and becomes 540x960 at 50.
                    width = (width * textSizePercent) / 100;
                    height = (height * textSizePercent) / 100;
                    Paint paint = new Paint();
                    try {
                        String fontName = PrefUtils.getString(context, "Neon digital Clock: PREF_TextStyle", "default.ttf");
                        typeface = FontLoader.getTypeface(context, fontName);
                        paint.setAntiAlias(true);
                        paint.setTypeface(typeface);
                        // The smaller side limits the text. For 1080x1920 at 100 this gives 1080
                        // and a maxTextWidth of 864.
                        width = Math.min(width, height);
                        float maxTextWidth = width * 0.8f;
                        // largest text size at which "00:00" fits into the available width
                        int size = (int) maxTextWidth / 2;
                        // The cast applies before the division, so (int) 864.0 / 2 starts the
                        // search at 432. The size then drops by one until "00:00" measures at most
                        // maxTextWidth.
                        while (size >= 10) {
                            paint.setTextSize(size);
                            if (paint.measureText("00:00") <= maxTextWidth) {
                                textSize = size;
                                break;
                            }
                            size--;
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    paint.setColor(textColor);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(textSize);
                    paint.setShadowLayer(glowRadius, 0, 0, textColor);
                    int centerX = canvas.getWidth() / 2;
                    // ascent is negative and descent positive, so subtracting their mean moves the
                    // baseline down until the glyph box is centered on the full, unscaled canvas
                    // height.
                    int baselineY = (int) (canvas.getHeight() / 2 - (paint.descent() + paint.ascent()) / 2.0f);

                    SimpleDateFormat sdf = null;
                    // The pattern depends on use24Hour: H gives hours 0–23, h gives 1–12, and
                    // one-digit hours are not padded, e.g. 9:05.
                    if (is24) {
                        if (use24Hour) {
                            sdf = new SimpleDateFormat("H:mm");
                        } else {
                            sdf = new SimpleDateFormat("h:mm");
                        }
                    } else {
                        if (use24Hour) {
                            sdf = new SimpleDateFormat("H:mm");
                        } else {
                            sdf = new SimpleDateFormat("h:mm");
                        }
                    }

                    String formattedDate = sdf.format(calendar.getTime());
                    canvas.drawText(formattedDate, centerX, baselineY, paint);

                    Rect rect = new Rect();
                    // The bounds of the first three characters, such as "9:0" or "12:", give
                    // timeHeight, the digit height used to find the top of the time text.
                    paint.getTextBounds(formattedDate, 0, 3, rect);
                    int timeHeight = rect.bottom - rect.top;

                    paint.setColor(textColor);
                    paint.setShadowLayer(glowRadius, 0, 0, textColor);
                    // Measured at the full clock size before the size is reduced. centerX plus
                    // this half width is the right edge of the centered time, where the seconds
                    // and AM/PM start left-aligned.
                    float halfTimeWidth = paint.measureText(formattedDate) / 2.0f;
                    paint.setTextAlign(Paint.Align.LEFT);
                    // Seconds, AM/PM and the date lines use one fifth of the clock size. lineHeight is
                    // the height of "00" at that size and serves as the line spacing.
                    paint.setTextSize(textSize / 5.0f);
                    paint.setStyle(Paint.Style.FILL);
                    paint.getTextBounds("00", 0, 2, rect);
                    int lineHeight = rect.bottom - rect.top;
                    if (isSecondVisible) {
                        sdf = new SimpleDateFormat("ss");
                        String seconds = sdf.format(calendar.getTime());
                        // The small seconds baseline sits half its descent below the main
                        // baseline.
                        canvas.drawText(seconds, centerX + halfTimeWidth, baselineY + (paint.descent() / 2.0f), paint);
                    }
                    if (!use24Hour) {
                        sdf = new SimpleDateFormat(" a");
                        String amPm = sdf.format(calendar.getTime());
                        // The " a" pattern puts a space before the marker. When the result is
                        // longer than two characters, as with " AM", it is replaced by plain AM or
                        // PM from HOUR_OF_DAY, which drops the space. A one-character marker keeps
                        // its space.
                        if (amPm.length() > 2) {
                            if (calendar.get(Calendar.HOUR_OF_DAY) < 12) {
                                amPm = "AM";
                            } else {
                                amPm = "PM";
                            }
                        }
                        // baselineY minus timeHeight is about the top of the digits. Adding one
                        // small lineHeight sets the marker's baseline so that its top lines up
                        // with the top of the time.
                        canvas.drawText(amPm, centerX + halfTimeWidth, (baselineY - timeHeight) + lineHeight, paint);
                    }
                    if (isUseDayOfWeek) {
                        sdf = new SimpleDateFormat("EEEE");
                        String dayOfWeek = sdf.format(calendar.getTime());
                        paint.setTextAlign(Paint.Align.CENTER);
                        // The weekday is centered two small lines above the top of the time.
                        canvas.drawText(dayOfWeek, centerX, (baselineY - timeHeight) - (lineHeight * 2), paint);
                    }
                    if (isDateVisible) {
                        // Lowercased, this string gives d=0, m=5, y=11. The outer test passes
                        // since 5 >= 0, and d < m < y selects "d MMMM y", which shows the day, the
                        // full month name and the year. "MMMM d y" is kept for month-day-year
                        // order or when a letter is missing.
                        String dateFormat = "dd / mmm / yyyy";
                        if (TextUtils.isEmpty(dateFormat)) {
                            dateFormat = new String(android.text.format.DateFormat.getDateFormatOrder(context));
                        }
                        dateFormat = dateFormat.toLowerCase();
                        int dayIndex = dateFormat.indexOf("d");
                        int monthIndex = dateFormat.indexOf("m");
                        int yearIndex = dateFormat.indexOf("y");

                        String datePattern = "MMMM d y";
                        if (dayIndex != -1 && monthIndex != -1 && yearIndex != -1) {
                            if (monthIndex >= dayIndex || dayIndex >= yearIndex) {
                                if (dayIndex < monthIndex && monthIndex < yearIndex) {
                                    datePattern = "d MMMM y";
                                } else if (yearIndex < monthIndex && monthIndex < dayIndex) {
                                    datePattern = "y MMMM d";
                                } else {
                                    datePattern = "MMMM d y";
                                }
                            }
                        } else {
                            datePattern = "MMMM d y";
                        }
                        sdf = new SimpleDateFormat(datePattern);
                        formattedDate = sdf.format(calendar.getTime());
                        paint.setTextAlign(Paint.Align.CENTER);
                        // The date is centered three small lines below the time baseline.
                        canvas.drawText(formattedDate, centerX, (lineHeight * 3) + baselineY, paint);
                    }
                }
            } catch (Throwable e) {
                // a frame that fails to draw is skipped
            } finally {
                // unlockCanvasAndPost must pair with a successful lockCanvas, so it runs only when
                // a canvas was obtained, even after a failed frame.
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Dropping the pending runnable ends the loop once the engine is gone.
            handler.removeCallbacks(drawRunnable);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
            // Redraws when the home screen pages scroll. The call also resets the 10 ms cadence.
            scheduleDraw();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // Records the new surface size and draws at once, so the wallpaper is not blank until
            // the next loop tick.
            surfaceWidth = width;
            surfaceHeight = height;
            scheduleDraw();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing visible first means a scheduleDraw that runs afterwards draws once but does
            // not repost.
            visible = false;
            handler.removeCallbacks(drawRunnable);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            // Becoming visible starts the loop with an immediate frame. Becoming hidden cancels
            // the queued frame.
            if (visible) {
                scheduleDraw();
            } else {
                handler.removeCallbacks(drawRunnable);
            }
        }

        public ClockEngine() {
            super();
        }
    }
}
