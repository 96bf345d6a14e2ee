package reveal;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import widget.RevealHelper;
import widget.RevealWidget;

/**
 * Card view that takes part in circular reveal; with no helper set it draws and reports opacity
 * like a plain card.
 */
public class CircularRevealCardView extends card.BaseCardView implements RevealWidget {
    private RevealHelper circularRevealHelper;

    @Override
    public void buildCircularRevealCache() {
        throw null;
    }

    @Override
    public void destroyCircularRevealCache() {
        throw null;
    }

    @Override
    public void draw(Canvas canvas) {
        // The helper field is never assigned here, so this branch is not taken and drawing falls
        // through to the card.
        if (circularRevealHelper != null) {
            throw null;
        }
        super.draw(canvas);
    }

    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override
    public int getCircularRevealScrimColor() {
        throw null;
    }

    @Override
    public RevealWidget.RevealInfo getRevealInfo() {
        throw null;
    }

    @Override
    public boolean isOpaque() {
        // Same rule as draw: without a helper, opacity comes from the card.
        if (circularRevealHelper != null) {
            throw null;
        }
        return super.isOpaque();
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(int i) {
        throw null;
    }

    @Override
    public void setRevealInfo(RevealWidget.RevealInfo revealInfo) {
        throw null;
    }
}
