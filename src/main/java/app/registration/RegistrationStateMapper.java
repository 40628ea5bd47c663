/*
 * Converts a registration form model into UI state one level at a time: form to groups, group to
 * lines, line to fields. Each level maps its children in order into a new list and wraps that
 * list. Field conversion copies the field's name, label, flags, url, default value, list values,
 * validation regex, error message and hint, and maps the field type by ordinal to a UiFieldType.
 */
package app.registration;


import app.registration4.Group;
import app.registration4.Field;
import app.registration4.FieldType;
import app.registration4.Line;
import app.registration4.RegistrationForm;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import registration.form.RegistrationFieldState;
import registration.form.RegistrationFormState;
import registration.form.RegistrationGroupState;
import registration.form.RegistrationLineState;
import registration.form.UiFieldType;

public abstract class RegistrationStateMapper {
    public static final RegistrationFieldState toRegistrationFieldState(Field field) {
        // The leading 0 and the true and false flags are the same for every field rather than read
        // from the Field.
        return new RegistrationFieldState(0, field.getName(), field.getLabel(), toUiFieldType(field.getType()), field.isVisible(), field.isRequired(),
                field.isEditable(), field.getUrl(), field.getDefaultValue(), field.getListValues(), field.getValidRegex(),
                field.getValidErrorMessage(), true, field.getHint(), false);
    }

    public static final RegistrationFormState toRegistrationFormState(RegistrationForm form) {
        Iterable<Group> groups = form.getGroups();
        // collectionSizeOrDefault presizes the list to the collection's size, or to 10 when groups
        // is an Iterable that is not a Collection; the line and field levels do the same.
        ArrayList<RegistrationGroupState> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
        for (Group group : groups) {
            list.add(toRegistrationGroupState(group));
        }
        return new RegistrationFormState(list);
    }

    public static final RegistrationGroupState toRegistrationGroupState(Group group) {
        Iterable<Line> lines = group.getLines();
        ArrayList<RegistrationLineState> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lines, 10));
        for (Line line : lines) {
            list.add(toRegistrationLineState(line));
        }
        return new RegistrationGroupState(list);
    }

    public static final RegistrationLineState toRegistrationLineState(Line line) {
        Iterable<Field> fields = line.getFields();
        ArrayList<RegistrationFieldState> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fields, 10));
        for (Field field : fields) {
            list.add(toRegistrationFieldState(field));
        }
        return new RegistrationLineState(list);
    }

    /**
     * The mapping goes by ordinal, so reordering or inserting FieldType constants silently
     * changes which UI type each one gets.
     */
    public static final UiFieldType toUiFieldType(FieldType type) {
        // Ordinals past 7 throw NoWhenBranchMatchedException, so a newly added FieldType constant
        // fails here at runtime instead of mapping to UNKNOWN.
        switch (type.ordinal()) {
            case 0:
                return UiFieldType.TEXT;
            case 1:
                return UiFieldType.EMAIL;
            case 2:
                return UiFieldType.MATCHING_EMAIL;
            case 3:
                return UiFieldType.PHONE;
            case 4:
                return UiFieldType.DATE;
            case 5:
                return UiFieldType.LIST;
            case 6:
                return UiFieldType.STRING;
            case 7:
                return UiFieldType.UNKNOWN;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
