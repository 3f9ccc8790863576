/*
 * Reads a SignResponseData from a SafeParcel-encoded Parcel, looping over tagged fields until the
 * end position given by the validated header. Fields 2, 4 and 5 are byte arrays and field 3 is a
 * string. Absent fields stay null, and newArray gives typed arrays for the Parcelable framework.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.u2f.api.common.SignResponseData;

import safeparcel.SafeParcelReader;

public final class SignResponseDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        byte[] firstBytes = null;
        byte[] secondBytes = null;
        byte[] thirdBytes = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                firstBytes = SafeParcelReader.createByteArray(parcel, header);
            } else if (fieldId == 3) {
                str = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 4) {
                secondBytes = SafeParcelReader.createByteArray(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                thirdBytes = SafeParcelReader.createByteArray(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order: field 2 bytes, field 3 string, then fields 4 and 5.
        return new SignResponseData(firstBytes, str, secondBytes, thirdBytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignResponseData[size];
    }
}
