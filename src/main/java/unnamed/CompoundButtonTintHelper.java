/*
 * Applies AppCompat styling to a CompoundButton's check drawable. loadFromAttributes reads the
 * button drawable, tint list and tint mode from XML attributes and hands them to the button.
 * applyButtonTint re-tints the current button drawable from the tint list and mode held in this
 * helper's fields. The has flags record which of those fields were set, so an unset tint or mode
 * is left alone rather than cleared.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;

public class CompoundButtonTintHelper {
    public final CompoundButton button;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public boolean hasPendingChange;

    public CompoundButtonTintHelper(CompoundButton compoundButton) {
        this.button = compoundButton;
    }

    /**
     * Does nothing when the button has no drawable or when neither flag is set.
     */
    public void applyButtonTint() {
        Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(this.button);
        if (buttonDrawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
            // Unwrapping removes any compat wrapper, and mutate gives this button its own drawable
            // state so tinting does not change other users of the same resource.
            Drawable tintedDrawable = DrawableCompat.unwrap(buttonDrawable).mutate();
            if (this.hasButtonTint) {
                tintedDrawable.setTintList(this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                tintedDrawable.setTintMode(this.buttonTintMode);
            }
            // A stateful tint is given the button's current drawable state, such as checked, so
            // the color list resolves before the drawable is set.
            if (tintedDrawable.isStateful()) {
                tintedDrawable.setState(this.button.getDrawableState());
            }
            this.button.setButtonDrawable(tintedDrawable);
        }
    }

    public void loadFromAttributes(AttributeSet attributeSet, int defaultStyleAttr) {
        Context context = this.button.getContext();
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(context, attributeSet, R.styleable.CompoundButton, defaultStyleAttr, 0);
        CompoundButton compoundButton = this.button;
        // Records the resolved attributes on the view for attribute inspection tools; it does not
        // change styling.
        ViewCompat.saveAttributeDataForStyleable(compoundButton, compoundButton.getContext(), R.styleable.CompoundButton, attributeSet, attributes.getWrappedTypeArray(), defaultStyleAttr, 0);
        try {
            boolean drawableLoaded = false;
            // buttonCompat is tried first. A missing, zero or unresolvable id falls through to
            // android:button.
            if (attributes.hasValue(R.styleable.CompoundButton_buttonCompat)) {
                int resourceId = attributes.getResourceId(R.styleable.CompoundButton_buttonCompat, 0);
                if (resourceId != 0) {
                    try {
                        this.button.setButtonDrawable(AppCompatResources.getDrawable(this.button.getContext(), resourceId));
                        drawableLoaded = true;
                    } catch (Resources.NotFoundException e) {
                        // Falls back to android:button below.
                    }
                }
            }
            if (!drawableLoaded && attributes.hasValue(R.styleable.CompoundButton_android_button)) {
                int fallbackResourceId = attributes.getResourceId(R.styleable.CompoundButton_android_button, 0);
                if (fallbackResourceId != 0) {
                    this.button.setButtonDrawable(AppCompatResources.getDrawable(this.button.getContext(), fallbackResourceId));
                }
            }
            if (attributes.hasValue(R.styleable.CompoundButton_buttonTint)) {
                this.button.setButtonTintList(attributes.getColorStateList(R.styleable.CompoundButton_buttonTint));
            }
            if (attributes.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                // An unset or unknown mode value, -1 here, parses to the null default.
                this.button.setButtonTintMode(DrawableUtils.parseTintMode(attributes.getInt(R.styleable.CompoundButton_buttonTintMode, -1), null));
            }
        } finally {
            // Recycled in finally so the typed array is released even when a drawable lookup
            // throws.
            attributes.recycle();
        }
    }
}
