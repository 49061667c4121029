/*
 * A button labelled with property label.INDEX, or an empty label when that property is missing.
 * The marker goes before the label when leftFirst is true and after it otherwise; for example,
 * label.2=Yes gives "< Yes" or "Yes >".
 */
package app.ui.layout;

import app.core.ui.controls.ButtonBase;

import java.util.Properties;

/**
 * A button that leads to a choice: its label is the property label.INDEX, with
 * its choice marker on the side the row reads from.
 */
public class ChoiceButton extends ButtonBase {
    public ChoiceButton(int index, Properties p, boolean leftFirst) {
        super(leftFirst ? "< " + p.getProperty("label." + index, "") : p.getProperty("label." + index, "") + " >");
    }
}
