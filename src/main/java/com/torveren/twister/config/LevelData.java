/*
 * Holds one riddle level (id, content, answer, exp, an optional note and a passed flag as int) and
 * makes it Parcelable so it can travel in Intents or Bundles. The note is set separately through
 * setNote, not through the constructor.
 */
package com.torveren.twister.config;

import android.os.Parcel;
import android.os.Parcelable;

public class LevelData implements Parcelable {

    public int id;
    public String content;
    public String answer;
    public String exp;
    public String note;
    public int passed;

    public LevelData(int id, String content, String answer, String exp, int passed) {
        this.id = id;
        this.content = content;
        this.answer = answer;
        this.exp = exp;
        this.passed = passed;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (id, content, answer, exp,
     * passed, note); changing one order without the other shifts every later field.
     */
    protected LevelData(Parcel in) {
        id = in.readInt();
        content = in.readString();
        answer = in.readString();
        exp = in.readString();
        passed = in.readInt();
        note = in.readString();
    }

    /**
     * Required by Parcelable; Android uses it to rebuild single objects and arrays from a Parcel.
     */
    public static final Creator<LevelData> CREATOR = new Creator<LevelData>() {
        @Override
        public LevelData createFromParcel(Parcel in) {
            return new LevelData(in);
        }

        @Override
        public LevelData[] newArray(int size) {
            return new LevelData[size];
        }
    };

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "LevelData{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", answer='" + answer + '\'' +
                ", exp='" + exp + '\'' +
                ", note='" + note + '\'' +
                ", ispass=" + passed +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(content);
        dest.writeString(answer);
        dest.writeString(exp);
        // passed is written before note, matching the read order in the Parcel constructor.
        dest.writeInt(passed);
        dest.writeString(note);
    }
}
