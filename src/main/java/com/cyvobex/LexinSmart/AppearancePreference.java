/*
 * A settings entry that opens a dialog for browsing theme previews with left and right arrow
 * buttons, and saves the chosen position as a persisted int whose theme name becomes the summary.
 * The constructor loads the names and sets up the dialog. onBindDialogView loads the preview image
 * ids and makes the arrows move selectedIndex. onDialogClosed either saves that index or resets it
 * to the stored one. The names array and the image array are read at the same index, so the names
 * array needs at least as many entries as there are images.
 */
package com.cyvobex.LexinSmart;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public class AppearancePreference
extends DialogPreference {
    private int dialogLayout = R.layout.pref_dialog_theme_selector;
    Context context;
    Resources resources;
    String[] themeNames;
    ImageSwitcher imageSwitcher;
    TextView titleView;
    private int selectedIndex;

    public AppearancePreference(Context context, AttributeSet attributes) {
        super(context, attributes);
        this.context = context;
        this.resources = this.context.getResources();
        this.themeNames = this.resources.getStringArray(R.array.themesNames);
        // This runs before onSetInitialValue, so selectedIndex is still its default 0 and the
        // first theme name is shown. An empty names array throws here.
        this.setSummary(this.themeNames[this.getSelectedIndex()]);
        this.setPersistent(true);
        this.setDialogLayoutResource(this.dialogLayout);
        this.setPositiveButtonText("Save");
        this.setNegativeButtonText("Cancel");
        this.setDialogIcon(null);
    }

    @Override
    protected void onBindDialogView(View view) {
        // The resource ids are copied into a plain int array so the TypedArray can be recycled
        // straight away. Missing entries become 0.
        TypedArray arr = this.resources.obtainTypedArray(R.array.themesSources);
        final int[] themeImages = new int[arr.length()];
        int i = 0;
        while (i < themeImages.length) {
            themeImages[i] = arr.getResourceId(i, 0);
            ++i;
        }
        arr.recycle();
        final int count = themeImages.length;
        this.imageSwitcher = view.findViewById(R.id.pref_theme_imageswitcher);
        this.titleView = view.findViewById(R.id.pref_theme_title);
        this.imageSwitcher.setFactory(new ViewSwitcher.ViewFactory(){

            @Override
            public View makeView() {
                ImageView v = new ImageView(AppearancePreference.this.context);
                v.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return v;
            }
        });
        // Shows whichever index was last saved or restored. That index must be less than the
        // number of images.
        this.imageSwitcher.setImageResource(themeImages[this.selectedIndex]);
        this.titleView.setText(this.themeNames[this.selectedIndex]);
        ImageButton leftBtn = view.findViewById(R.id.pref_theme_left);
        ImageButton rightBtn = view.findViewById(R.id.pref_theme_right);
        rightBtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Stops at the last theme. With 4 themes, index 3 ignores further right clicks.
                if (AppearancePreference.this.selectedIndex < count - 1) {
                    AppearancePreference.this.selectedIndex = AppearancePreference.this.selectedIndex + 1;
                    AppearancePreference.this.imageSwitcher.setImageResource(themeImages[AppearancePreference.this.selectedIndex]);
                    AppearancePreference.this.titleView.setText(AppearancePreference.this.themeNames[AppearancePreference.this.selectedIndex]);
                }
            }
        });
        leftBtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Stops at the first theme, so the index never goes below 0.
                if (AppearancePreference.this.selectedIndex > 0) {
                    AppearancePreference.this.selectedIndex = AppearancePreference.this.selectedIndex - 1;
                    AppearancePreference.this.imageSwitcher.setImageResource(themeImages[AppearancePreference.this.selectedIndex]);
                    AppearancePreference.this.titleView.setText(AppearancePreference.this.themeNames[AppearancePreference.this.selectedIndex]);
                }
            }
        });
        super.onBindDialogView(view);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        // The change listener can veto. Only an accepted Save persists the index and refreshes the
        // summary; otherwise the browsed index goes back to the saved one.
        if (positiveResult && this.callChangeListener(this.selectedIndex)) {
            this.setSelectedIndex(this.selectedIndex);
        } else {
            // getPersistedInt returns its argument when nothing is stored. Before the first save,
            // the browsed index therefore stays as it is.
            this.selectedIndex = this.getPersistedInt(this.selectedIndex);
        }
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Sets the field, stores it and updates the summary in one step. An index outside the names
     * array throws before the summary changes, but after the value is stored.
     */
    public void setSelectedIndex(int selected) {
        this.selectedIndex = selected;
        this.persistInt(this.selectedIndex);
        this.setSummary(this.themeNames[this.selectedIndex]);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // Reads the XML default as an int, or 0 if none is given.
        return a.getInt(index, 0);
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // On restore, the current selectedIndex (0 at first) is the fallback for a missing stored
        // value. Otherwise the default from onGetDefaultValue is used.
        this.setSelectedIndex(restoreValue ? this.getPersistedInt(this.selectedIndex) : (Integer)defaultValue);
    }

    @Override
    public int getDialogLayoutResource() {
        return this.dialogLayout;
    }

}
