/*
 * Presents one selectable item from an option list as a value model that reads and writes its
 * text, its index and its parsed items, and renames it. The selection object holds all state,
 * while the option list and its group supply names, size and formatting context. An optional
 * listener is told about text changes and renames.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.Int16ComponentColorModel;

public final class FieldValueModel implements ValueModel {
    private OptionList options;
    private OptionItem2 selection;
    private ChangeListener3 listener;

    public boolean hasValidItems() {
        final Item[] items = selection.getItems();
        return Item.areValid(items);
    }

    public String getSelectedValue() {
        // An empty selection is an error here, while a non-empty selection with no items gives
        // null instead.
        if (selection.isEmpty())
            throw new IllegalStateException(MessageUtil.message((Object) ""));

        final Item[] items = selection.getItems();
        if (items.length < 1)
            return null;
        return ValueParser.toDisplayString(options, items);
    }

    /**
     * Similar to getSelectedValue() - but always returns the name of the
     * selected item.
     */
    public String getSelectedName() {
        // Looks the name up in the option group at the selection's index rather than formatting
        // the items.
        final int sel = selection.getSelectedIndex();
        return options.getGroup().getNameAt(sel);
    }

    public FieldValueModel(OptionList options, OptionItem2 selection, ChangeListener3 onTextChange) {
        this.options = options;
        this.selection = selection;
        this.listener = onTextChange;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer(64);
        sb.append(getClass().getName()).append(Int16ComponentColorModel.F(""));
        sb.append(selection.getText());
        sb.append(MessageUtil.message((Object) ""));
        return sb.toString();
    }

    public void setFlag(final boolean v) {
        selection.setSelected(v);
    }

    public String getValue() {
        return getSelectedValue();
    }

    public boolean isEmpty() {
        return selection.isEmpty();
    }

    public void parseValue(final String value) {
        // Replaces the selection's items with those tokenized from the text, using the option
        // list, a fixed 4 and the current index as context.
        final Item[] items = ValueParser.tokenize(value, options, 4, getIndex());
        selection.setItems(items);
    }

    public void setValueText(final String value) {
        parseValue(value);
    }

    public void setIndex(final int index) {
        // Valid indices run from -1 to size-1, so with an empty list lastIndex is -1 and only -1
        // passes. The selection stores index+1: setIndex(2) stores 3, and -1 is stored as 0.
        final int lastIndex = options.size() - 1;
        if (index < -1 || index > lastIndex)
            throw new IllegalArgumentException(Int16ComponentColorModel.F("") + index + MessageUtil.message((Object) "") + (lastIndex == -1 ? "" : Int16ComponentColorModel.F("") + lastIndex + MessageUtil.message((Object) "")));
        selection.setIndex(1 + index);
    }

    public String getText() {
        return selection.getText();
    }

    public void setText(String text) {

        selection.setText(text);

        // The listener is told only after the selection holds the new text, and only when a
        // listener was given.
        if (listener != null) {
            listener.onTextChanged(text);
        }
    }

    public int getIndex() {
        // Undoes the +1 offset that setIndex applies.
        return selection.getOrdinal() - 1;
    }

    private static void validateName(String name) {
        // Rejects empty names, names whose first character is neither '_' nor a letter, and names
        // containing a space; other whitespace is not checked.
        if (name.length() == 0)
            throw new IllegalArgumentException(Int16ComponentColorModel.F(""));

        final char c = name.charAt(0);
        if (!(c == '_' || Character.isLetter(c)))
            throw new IllegalArgumentException(MessageUtil.message((Object) "") + name + Int16ComponentColorModel.F(""));
        if (name.indexOf(' ') != -1)
            throw new IllegalArgumentException(MessageUtil.message((Object) "") + name + Int16ComponentColorModel.F(""));
    }

    public void rename(String newName) {
        validateName(newName);

        OptionGroup group = options.getGroup();
        // The name is set before the clash check, so when a clash throws, the selection is left
        // holding a suffixed form of newName.
        selection.setName(newName);
        int curr = selection.getOrdinal();
        // Scans the group from the end; a clash is another item whose text equals newName ignoring
        // case and whose ordinal equals the selection's.
        for (int i = group.size() - 1; i >= 0; --i) {
            OptionItem2 ti = group.getItem(i);
            if (ti == selection)
                continue; // skip the item being renamed
            if (ti.getText().equalsIgnoreCase(newName) && curr == ti.getOrdinal()) {
                String err = MessageUtil.message((Object) "") + ((curr == 0) ? Int16ComponentColorModel.F("") : MessageUtil.message((Object) "")) + Int16ComponentColorModel.F("") + newName;
                selection.setName(newName + MessageUtil.message((Object) ""));
                throw new IllegalArgumentException(err);
            }
        }

        // Only after a rename without a clash does the listener get beforeChange and then
        // onRename, and is then added to the group's listeners.
        if (listener != null) {
            listener.beforeChange();
            listener.onRename(newName);
            options.getGroup().addListener(listener);
        }
    }

    public FieldValueModel(OptionList options, OptionItem2 selection) {
        this(options, selection, null);
    }

    // prefers the listener's non-empty current text over the default name
    public String getDisplayName() {
        if (listener != null && listener.getCurrentText() != null && listener.getCurrentText().length() > 0) {
            return listener.getCurrentText();
        } else {
            return selection.getDefaultName();
        }

    }
}
