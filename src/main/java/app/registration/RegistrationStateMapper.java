package app.registration;

import app.branching.Branches;

import app.registration4.FieldGroup;
import app.registration4.FormField;
import app.registration4.FormFieldType;
import app.registration4.FormLine;
import app.registration4.RegistrationForm;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import registration.form.RegistrationFieldState;
import registration.form.RegistrationFormState;
import registration.form.RegistrationGroupState;
import registration.form.RegistrationLineState;
import registration.form.UiFieldType;

public abstract class RegistrationStateMapper {
    /**
     * id always starts at 0, the flag after the error message is always true and the last flag
     * always false; the rest is copied from the form field.
     */
    public static final RegistrationFieldState toRegistrationFieldState(FormField field) {
        return new RegistrationFieldState(0, field.getName(), field.getLabel(), toUiFieldType(field.getType()), field.isVisible(), field.isRequired(),
                field.isEditable(), field.getUrl(), field.getDefaultValue(), field.getListValues(), field.getValidRegex(),
                field.getValidErrorMessage(), true, field.getHint(), false);
    }

    /**
     * Group order is kept; the list is pre-sized to the group count, or 10 when the size is
     * unknown.
     */
    public static final RegistrationFormState toRegistrationFormState(RegistrationForm form) {
        Iterable<FieldGroup> groups = form.getGroups();
        ArrayList<RegistrationGroupState> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
        for (FieldGroup group : groups) {
            list.add(toRegistrationGroupState(group));
        }
        return new RegistrationFormState(list);
    }

    /**
     * Same mapping one level down: lines keep their order inside the group.
     */
    public static final RegistrationGroupState toRegistrationGroupState(FieldGroup group) {
        Iterable<FormLine> lines = group.getLines();
        ArrayList<RegistrationLineState> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lines, 10));
        for (FormLine line : lines) {
            list.add(toRegistrationLineState(line));
        }
        return new RegistrationGroupState(list);
    }

    /**
     * Fields keep their order inside the line.
     */
    public static final RegistrationLineState toRegistrationLineState(FormLine line) {
        Iterable<FormField> fields = line.getFields();
        ArrayList<RegistrationFieldState> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fields, 10));
        for (FormField field : fields) {
            list.add(toRegistrationFieldState(field));
        }
        return new RegistrationLineState(list);
    }

    /**
     * The mapping goes by ordinal, so reordering or inserting FormFieldType constants silently
     * changes which UI type each one gets.
     */
    public static final UiFieldType toUiFieldType(FormFieldType type) {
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
                // Reached only for an ordinal above 7.
                Branches.noMatch();
                return null;
        }
    }
}
