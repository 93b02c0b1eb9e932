/*
 * Holds a form field's text value with an optional integer error id and moves both through an
 * Android Parcel. writeToParcel and CREATOR share one layout: the string, then a presence flag,
 * then the id only when the flag is set. Equality and hashing both use the two fields.
 */
package app.forms

import android.os.Parcel
import android.os.Parcelable

class InputFormWrapper(
    val value: String = "",
    val errorId: Int? = null,
) : Parcelable {
    companion object {
        @JvmStatic
        fun create(value: String, errorId: Int?): InputFormWrapper {
            return InputFormWrapper(value, errorId)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<InputFormWrapper> = object : Parcelable.Creator<InputFormWrapper> {
            override fun createFromParcel(parcel: Parcel): InputFormWrapper {
                // readString()!! throws if the parcel holds a null string at this position.
                return InputFormWrapper(
                    value = parcel.readString()!!,
                    // A presence flag precedes the optional error id.
                    errorId = if (parcel.readInt() != 0) {
                        parcel.readInt()
                    } else null
                )
            }

            override fun newArray(size: Int): Array<InputFormWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        // For example, errorId 5 writes the value, then 1, then 5, while a null errorId writes the
        // value, then 0, so the reader reads no further int.
        if (errorId != null) {
            dest.writeInt(1)
            dest.writeInt(errorId)
        } else {
            dest.writeInt(0)
        }
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null -> false
            other !is InputFormWrapper -> false
            else -> {
                val data = other as InputFormWrapper
                if (value != data.value) return false
                if (errorId != data.errorId) return false
                return true
            }
        }
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        // A null errorId contributes 0, so two wrappers that are equal by equals also get the same
        // hash.
        result = 31 * result + (errorId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InputFormWrapper(value=$value, errorId=$errorId)"
    }
}
