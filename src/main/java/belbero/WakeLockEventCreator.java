/*
 * Rebuilds a WakeLockEvent from a Parcel in the tagged-field SafeParcel layout. createFromParcel
 * reads the object header to find where the object ends. It then reads one header per field and
 * uses its id to pick the value to fill, stopping at that end. Ids it does not handle are skipped.
 * newArray gives the typed array that Parcelable.Creator callers need.
 */
package belbero;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

import safeparcel.SafeParcelReader;

public final class WakeLockEventCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's bytes stop; the loop below reads fields
        // until the parcel's position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults stay in place for any id that never appears, so a parcel without field 18
        // yields field18 false and one without field 6 passes a null list.
        int field1 = 0;
        long field2 = 0L;
        int field11 = 0;
        String field4 = null;
        int field5 = 0;
        ArrayList<String> field6 = null;
        String field12 = null;
        long field8 = 0L;
        int field14 = 0;
        String field10 = null;
        String field13 = null;
        float field15 = 0.0F;
        long field16 = 0L;
        String field17 = null;
        boolean field18 = false;
        while(parcel.dataPosition() < end) {
            // Each header carries the field id and the field's size; the id picks the case below,
            // and the readers use the size.
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            switch(fieldId) {
                case 1:
                    field1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    field10 = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    field11 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    field12 = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    field13 = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    field14 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    field15 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 16:
                    field16 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 17:
                    field17 = SafeParcelReader.createString(parcel, header);
                    break;
                case 18:
                    field18 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Ids with no case here (3, 7, 9 and anything above 18) are skipped by their
                    // header size, so the fields after them are still read from the right place.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the constructor's order, not the field-id order: field11 goes third,
        // field12 seventh, field14 ninth; keep both lists in step when adding a field.
        return new WakeLockEvent(field1, field2, field11, field4, field5, field6, field12, field8, field14, field10, field13, field15, field16, field17, field18);
    }

    @Override
    public final Object[] newArray(int size) {
        // The slots start as null; callers fill them one by one.
        return new WakeLockEvent[size];
    }
}
