/*
 * A MaterialCardView that implements CircularRevealWidget so it can take part in Material circular
 * reveal transitions. draw and isOpaque check for a CircularRevealHelper and otherwise behave as
 * the plain card. actualDraw and actualIsOpaque expose the card's own drawing and opacity.
 */
package reveal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.circularreveal.CircularRevealHelper;
import com.google.android.material.circularreveal.CircularRevealWidget;

public class CircularRevealCardView extends com.google.android.material.card.MaterialCardView implements CircularRevealWidget {
    /**
     * No code in this class assigns this field, so it stays null and draw and isOpaque take the
     * MaterialCardView path.
     */
    private CircularRevealHelper circularRevealHelper;

    public CircularRevealCardView(Context context) {
        // Passes a null attribute set to the two-argument constructor, so the card is built with
        // no XML attributes.
        this(context, null);
    }

    public CircularRevealCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void actualDraw(Canvas canvas) {
        // Calls super.draw directly, which skips this class's own draw override.
        super.draw(canvas);
    }

    @Override
    public boolean actualIsOpaque() {
        return super.isOpaque();
    }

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
    public CircularRevealWidget.RevealInfo getRevealInfo() {
        throw null;
    }

    @Override
    public boolean isOpaque() {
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
    public void setCircularRevealScrimColor(int color) {
        throw null;
    }

    @Override
    public void setRevealInfo(CircularRevealWidget.RevealInfo revealInfo) {
        throw null;
    }
}
