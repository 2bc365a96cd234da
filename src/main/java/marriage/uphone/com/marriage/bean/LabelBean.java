/*
 * A tag with id, name and colour that can be passed between components as a Parcelable.
 */
package marriage.uphone.com.marriage.bean;

import android.os.Parcel;
import android.os.Parcelable;

//标签
public class LabelBean implements Parcelable {

    public int id;
    public String name;
    public String color;//标签颜色，如 #FF6A6A

    /**
     * Reads the fields in exactly the order writeToParcel writes them (int id, then name, then
     * color). Changing one order without the other scrambles the values.
     */
    protected LabelBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        color = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(color);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LabelBean> CREATOR = new Creator<LabelBean>() {
        @Override
        public LabelBean createFromParcel(Parcel in) {
            return new LabelBean(in);
        }

        @Override
        public LabelBean[] newArray(int size) {
            return new LabelBean[size];
        }
    };
}
