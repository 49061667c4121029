/*
 * Builds an AWT panel holding a single horizontal row of buttons whose set and order depend on a
 * numeric style property and the leftFirst flag. The constructor runs initLayout, which reads the
 * style from the ConfigSource properties and calls one of three layout methods. Each layout method
 * places its components in GridBagLayout row 0, registers them as one ComponentList with EventHub
 * and starts the hub. Only the default layout loads a logo image into logoLabel, and reveal and
 * conceal add and remove that logo in column 0 using openCount as a nesting counter, so both do
 * nothing for styles 2 and 3.
 */
package app.ui.layout;

import app.core.ui.controls.ButtonBase;
import app.core.ui.controls.ComponentList;
import app.core.ui.controls.EventHub;
import app.core.ui.widgets.ImageLabel;
import lib.base.config.ConfigSource;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Toolkit;
import java.util.Properties;

public class ButtonPanel extends Panel {
    /**
     * Filled by the static block: index 0 is the property key for the layout style, and index 1 is
     * the property key naming the logo resource.
     */
    private static String[] strings;
    private final String resourceName;
    /**
     * Supplies both the layout properties and the raw bytes of the logo resource.
     */
    ConfigSource config;
    /**
     * True keeps each layout's natural left-to-right order, and false mirrors it.
     */
    private boolean leftFirst;
    /**
     * Number of reveal calls minus conceal calls, and it can go below zero.
     */
    private int openCount;
    private ImageLabel logoLabel;
    /**
     * The 5-pixel inset used in the default layout and around the logo.
     */
    private final int gap;

    public ButtonPanel(ConfigSource cfg, boolean leftFirst) {
        this.resourceName = strings[1];
        this.gap = 5;
        this.config = cfg;
        this.leftFirst = leftFirst;
        this.openCount = 0;
        this.logoLabel = null;
        // Runs last because the layout methods read config and leftFirst, which must already be
        // set.
        initLayout();
    }

    // The logo is only added on the first reveal.
    public void reveal() {
        // For example, two reveals raise the count to 2 but add the logo only once. A conceal
        // before any reveal makes the count -1, so the next reveal reaches 0 and adds nothing.
        this.openCount++;
        if (this.openCount == 1 && this.logoLabel != null) {
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.insets = new Insets(this.gap, this.gap, this.gap, this.gap);
            gbc.gridy = 0;
            // Column 0 is left free by layoutDefault, whose buttons start at column 1, so the logo
            // appears at the left end of the row.
            gbc.gridx = 0;
            gbc.weightx = 1.0d;
            gbc.anchor = GridBagConstraints.CENTER;
            add(this.logoLabel, gbc);
            validate();
        }
    }

    public void conceal() {
        this.openCount--;
        // The logo is removed only when the count drops to zero or below. After two reveals, the
        // first conceal keeps it and the second removes it.
        if (this.openCount <= 0 && this.logoLabel != null) {
            remove(this.logoLabel);
            validate();
        }
    }

    private void initLayout() {
        Properties theProperties = this.config.getProperties();
        int style = 0;
        try {
            // A missing or non-numeric value makes parseInt throw, which resets style to 0. Style
            // 0 and any unlisted number, such as 7, fall to the default layout, the same as style
            // 1.
            style = Integer.parseInt(theProperties.getProperty(strings[0]));
        } catch (Exception e) {
            style = 0;
        }
        switch (style) {
            case 1:
                layoutDefault(theProperties);
                return;
            case 2:
                layoutStyleTwo(theProperties);
                return;
            case 3:
                layoutStyleThree(theProperties);
                return;
            default:
                layoutDefault(theProperties);
                return;
        }
    }

    private void layoutDefault(Properties theProperties) {
        // The numbers passed are item indexes for ChoiceButton, and this layout uses 0, 2 and 3.
        ButtonBase firstButton = new ChoiceButton(0, theProperties, this.leftFirst);
        ButtonBase middleButton = new ChoiceButton(2, theProperties, this.leftFirst);
        ButtonBase lastButton = new ChoiceButton(3, theProperties, this.leftFirst);
        firstButton.setSize(240, 20);
        middleButton.setSize(240, 20);
        lastButton.setSize(240, 20);
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(this.gap, this.gap, this.gap, this.gap);
        gbc.gridy = 0;
        gbc.gridx = 0;
        gbc.weightx = 1.0d;
        gbc.anchor = GridBagConstraints.CENTER;
        // The logo is only prepared here and added to the panel later by reveal.
        String logoFileName = theProperties.getProperty(strings[1]);
        byte[] buffer = this.config.loadResource(logoFileName);
        Image logoImage = Toolkit.getDefaultToolkit().createImage(buffer);
        this.logoLabel = new ImageLabel(logoImage);
        // A fresh constraints object is used for each cell so that no setting carries over from
        // the previous one.
        gbc = new GridBagConstraints();
        gbc.insets = new Insets(this.gap, this.gap, this.gap, this.gap);
        gbc.gridy = 0;
        gbc.gridx = 1;
        gbc.weightx = 1.0d;
        gbc.anchor = GridBagConstraints.CENTER;
        // leftFirst swaps the outer buttons while the middle one stays in column 2. With leftFirst
        // false, columns 1 to 3 hold last, middle and first.
        if (this.leftFirst) {
            add(firstButton, gbc);
        } else {
            add(lastButton, gbc);
        }
        gbc = new GridBagConstraints();
        gbc.insets = new Insets(this.gap, this.gap, this.gap, this.gap);
        gbc.gridy = 0;
        gbc.gridx = 2;
        gbc.weightx = 1.0d;
        gbc.anchor = GridBagConstraints.CENTER;
        add(middleButton, gbc);
        gbc = new GridBagConstraints();
        gbc.insets = new Insets(this.gap, this.gap, this.gap, this.gap);
        gbc.gridy = 0;
        gbc.gridx = 3;
        gbc.weightx = 1.0d;
        gbc.anchor = GridBagConstraints.CENTER;
        if (this.leftFirst) {
            add(lastButton, gbc);
        } else {
            add(firstButton, gbc);
        }
        validate();
        ComponentList list = new ComponentList();
        list.add(firstButton);
        list.add(middleButton);
        list.add(lastButton);
        // Registration comes before start so the hub begins with this panel's buttons already in
        // its list.
        EventHub.getInstance().register(list);
        EventHub.getInstance().start();
    }

    private void layoutStyleTwo(Properties theProperties) {
        // Combines one ChoiceButton at item 5 with LabelButtons at items 6, 9 and 10.
        ChoiceButton choiceButton = new ChoiceButton(5, theProperties, this.leftFirst);
        LabelButton firstLabel = new LabelButton(6, theProperties);
        LabelButton secondLabel = new LabelButton(9, theProperties);
        LabelButton thirdLabel = new LabelButton(10, theProperties);
        choiceButton.setSize(200, 20);
        firstLabel.setSize(120, 20);
        secondLabel.setSize(120, 20);
        thirdLabel.setSize(120, 20);
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(15, 15, 15, 15);
        // Horizontal fill is set for columns 0 to 2 but not for column 3, so only the choice
        // button keeps its own width.
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridy = 0;
        gbc.gridx = 0;
        gbc.weightx = 1.0d;
        gbc.anchor = GridBagConstraints.CENTER;
        // Unlike the default layout, this is a full reversal. leftFirst true gives firstLabel,
        // secondLabel, thirdLabel and choiceButton, and false gives choiceButton, thirdLabel,
        // secondLabel and firstLabel.
        if (this.leftFirst) {
            add(firstLabel, gbc);
        } else {
            add(choiceButton, gbc);
        }
        gbc = new GridBagConstraints();
        gbc.insets = new Insets(15, 15, 15, 15);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridy = 0;
        gbc.gridx = 1;
        gbc.weightx = 1.0d;
        gbc.anchor = GridBagConstraints.CENTER;
        if (this.leftFirst) {
            add(secondLabel, gbc);
        } else {
            add(thirdLabel, gbc);
        }
        gbc = new GridBagConstraints();
        gbc.insets = new Insets(15, 15, 15, 15);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridy = 0;
        gbc.gridx = 2;
        gbc.weightx = 1.0d;
        gbc.anchor = GridBagConstraints.CENTER;
        if (this.leftFirst) {
            add(thirdLabel, gbc);
        } else {
            add(secondLabel, gbc);
        }
        gbc = new GridBagConstraints();
        gbc.insets = new Insets(15, 15, 15, 15);
        gbc.gridy = 0;
        gbc.gridx = 3;
        gbc.weightx = 1.0d;
        gbc.anchor = GridBagConstraints.CENTER;
        if (this.leftFirst) {
            add(choiceButton, gbc);
        } else {
            add(firstLabel, gbc);
        }
        ComponentList list = new ComponentList();
        list.add(choiceButton);
        list.add(firstLabel);
        list.add(secondLabel);
        list.add(thirdLabel);
        EventHub.getInstance().register(list);
        EventHub.getInstance().start();
    }

    private void layoutStyleThree(Properties theProperties) {
        // Two choice buttons at items 0 and 1 sit side by side in columns 0 and 1, with their
        // order swapped by leftFirst.
        ChoiceButton categoryButtonOne = new ChoiceButton(0, theProperties, this.leftFirst);
        ChoiceButton categoryButtonTwo = new ChoiceButton(1, theProperties, this.leftFirst);
        categoryButtonOne.setSize(200, 20);
        categoryButtonTwo.setSize(200, 20);
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(15, 15, 15, 15);
        gbc.gridy = 0;
        gbc.gridx = 0;
        gbc.weightx = 1.0d;
        gbc.anchor = GridBagConstraints.CENTER;
        if (this.leftFirst) {
            add(categoryButtonOne, gbc);
        } else {
            add(categoryButtonTwo, gbc);
        }
        gbc = new GridBagConstraints();
        gbc.insets = new Insets(15, 15, 15, 15);
        gbc.gridy = 0;
        gbc.gridx = 1;
        gbc.weightx = 1.0d;
        gbc.anchor = GridBagConstraints.CENTER;
        if (this.leftFirst) {
            add(categoryButtonTwo, gbc);
        } else {
            add(categoryButtonOne, gbc);
        }
        ComponentList list = new ComponentList();
        list.add(categoryButtonOne);
        list.add(categoryButtonTwo);
        EventHub.getInstance().register(list);
        EventHub.getInstance().start();
    }

    // Decodes the XOR-encoded string table.
    static {
        // Each entry is built by XORing every character with a key picked by its position modulo
        // 5, cycling 40, 13, 113, 39, 60. For example, index 6 gives 6 % 5 = 1 and key 13.
        String[] table = new String[2];
        char[] chars = "".toCharArray();
        int length = chars.length;
        for (int index = 0; length > index; index++) {
            int key;
            char ch = chars[index];
            switch (index % 5) {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 13;
                    break;
                case 2:
                    key = 113;
                    break;
                case 3:
                    key = 39;
                    break;
                default:
                    key = 60;
                    break;
            }
            chars[index] = (char) (key ^ ch);
        }
        table[0] = new String(chars).intern();
        chars = "".toCharArray();
        length = chars.length;
        for (int index = 0; length > index; index++) {
            int key;
            char ch = chars[index];
            switch (index % 5) {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 13;
                    break;
                case 2:
                    key = 113;
                    break;
                case 3:
                    key = 39;
                    break;
                default:
                    key = 60;
                    break;
            }
            chars[index] = (char) (key ^ ch);
        }
        table[1] = new String(chars).intern();
        strings = table;
    }
}
