/*
 * A button labelled with property label.INDEX, or an empty label when that key is missing.
 */
package app.ui.layout;

import app.core.ui.controls.ButtonBase;

import java.util.Properties;

/**
 * A button that shows the property label.INDEX.
 */
public class LabelButton extends ButtonBase {
    public LabelButton(int index, Properties p) {
        super(p.getProperty("label." + index, ""));
    }
}
