// Stands in for the doodle library's DoodleView: a bitmap with touch strokes in the current pen, size and colour.
package cn.hzw.doodle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.hzw.doodle.core.IDoodle;

@SuppressLint("ViewConstructor")
public class DoodleView extends View implements IDoodle {
    private final Bitmap bitmap;
    private final IDoodleListener listener;
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private DoodlePen pen = DoodlePen.BRUSH;
    private float size = 10;
    private int color;
    private boolean editMode;
    private boolean ready;
    private float scale = 1, left, top;

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.listener = listener;
    }

    public void setPen(DoodlePen pen) {
        this.pen = pen;
    }

    // Only free hand-writing is drawn.
    public void setShape(DoodleShape shape) {
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setColor(DoodleColor color) {
        this.color = color.color;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public int getItemCount() {
        return paths.size();
    }

    public void clear() {
        paths.clear();
        paints.clear();
        invalidate();
    }

    /**
     * Merges the strokes and calls onSaved at once on the calling thread; the library's DoodleView
     * does the merge in the background and reports it later.
     */
    public void save() {
        Bitmap merged = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        drawStrokes(new Canvas(merged));
        listener.onSaved(this, merged, this::invalidate);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        scale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        left = (w - bitmap.getWidth() * scale) / 2;
        top = (h - bitmap.getHeight() * scale) / 2;
        if (!ready && w > 0 && h > 0) {
            ready = true;
            listener.onReady(this);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (editMode) return false;
        float x = (event.getX() - left) / scale, y = (event.getY() - top) / scale;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(size);
            if (pen == DoodlePen.ERASER) {
                // The eraser paints the picture under the strokes back.
                paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            } else {
                paint.setColor(color);
            }
            Path path = new Path();
            path.moveTo(x, y);
            paths.add(path);
            paints.add(paint);
        } else if (!paths.isEmpty()) {
            paths.get(paths.size() - 1).lineTo(x, y);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.translate(left, top);
        canvas.scale(scale, scale);
        canvas.clipRect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawBitmap(bitmap, 0, 0, null);
        drawStrokes(canvas);
    }

    private void drawStrokes(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++) canvas.drawPath(paths.get(i), paints.get(i));
    }
}
