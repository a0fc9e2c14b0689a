/*
 * Holds one sleep record as a Parcelable with plain getters and setters, and exposes it to charts
 * through ISleepChartData. Both getDate and geTimeStamp return created_at, so a chart places each
 * record at its creation time, and getValue turns mood into the plotted value. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so a field added to one
 * has to be added at the same position in the other.
 */
package com.cysaren.tavie.chartlib.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class UserSleepHistory implements Parcelable, ISleepChartData {


    /**
     * Android looks up this static CREATOR by name to rebuild instances, and it does so through
     * the protected Parcel constructor.
     */
    public static final Creator<UserSleepHistory> CREATOR = new Creator<UserSleepHistory>() {
        @Override
        public UserSleepHistory createFromParcel(Parcel source) {
            return new UserSleepHistory(source);
        }

        @Override
        public UserSleepHistory[] newArray(int size) { return new UserSleepHistory[size];     }
    };


    int nbrRating;
    int id;
    long bed_time;
    long wake_time;
    String activity;
    long created_at;
    long updated_at;
    long week_time;
    int mood;
    long goal_sleep;
    String crypted_id;
    private int source;


    public int getNbrRating() {
        return nbrRating;
    }

    public void setNbrRating(int nbrRating) {
        this.nbrRating = nbrRating;
    }


    public UserSleepHistory() {
    }


    public String getCrypted_id() {
        return crypted_id;
    }

    public void setCrypted_id(String crypted_id) {
        this.crypted_id = crypted_id;
    }

    public long getgoal_sleep() {
        return goal_sleep;
    }

    public void setgoal_sleep(long goal_sleep) {
        this.goal_sleep = goal_sleep;
    }

    public long getWeek_time() {
        return week_time;
    }

    public void setWeek_time(long week_time) {
        this.week_time = week_time;
    }

    public int getMood() {
        return mood;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getBed_time() {
        return bed_time;
    }

    public void setBed_time(long bed_time) {
        this.bed_time = bed_time;
    }


    public long getWake_time() {
        return wake_time;
    }

    /**
     * Returns created_at rather than a separate date field, so it always equals getCreated_at and
     * geTimeStamp.
     */
    public long getDate() {
        return created_at;
    }

    public void setWake_time(long wake_time) {
        this.wake_time = wake_time;
    }


    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Reads id, bed_time, wake_time, activity, created_at, updated_at, week_time, mood,
     * goal_sleep, crypted_id and source in the order writeToParcel writes them. Swapping two reads
     * would put one field's bytes into another.
     */
    protected UserSleepHistory(Parcel in) {
        this.id = in.readInt();
        this.bed_time = in.readLong();
        this.wake_time = in.readLong();
        this.activity = in.readString();
        this.created_at = in.readLong();
        this.updated_at = in.readLong();
        this.week_time = in.readLong();
        this.mood = in.readInt();
        this.goal_sleep = in.readLong();
        this.crypted_id = in.readString();
        this.source = in.readInt();
    }

    public long getGoal_sleep() {
        return goal_sleep;
    }

    public void setGoal_sleep(long goal_sleep) {
        this.goal_sleep = goal_sleep;
    }

    @Override
    public int describeContents() {
        // The fields are only ints, longs and Strings, with no file descriptors, so there are no
        // content flags.
        return 0;
    }



    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeLong(this.bed_time);
        dest.writeLong(this.wake_time);
        dest.writeString(this.activity);
        dest.writeLong(this.created_at);
        dest.writeLong(this.updated_at);
        dest.writeLong(this.week_time);
        dest.writeInt(this.mood);
        dest.writeLong(this.goal_sleep);
        dest.writeString(this.crypted_id);
        dest.writeInt(this.source);

    }



    /**** IChartData members ****/
    @Override
    public float getValue() {
        // Mood is shifted down by one and scaled by 25 in int arithmetic, then widened. Mood 1
        // gives 0, mood 3 gives 50 and mood 5 gives 100.
        return ((this.mood - 1)*25);
    }

    @Override
    public long geTimeStamp() {
        // The chart timestamp is the record's creation time.
        return created_at;
    }
}
