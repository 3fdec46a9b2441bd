/*
 * Parcelable carrying only a course id. writeToParcel writes that one int and CREATOR reads one
 * int back, so the two must stay in step if fields are ever added.
 */
package com.ixrivik.app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CourseIdParcelableImpl extends CourseInformationParcelable {

  CourseIdParcelableImpl(int courseId) {
    super(courseId);
  }

  @Override
  public int describeContents() {
    // Zero because no file descriptors are written.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getCourseId());
  }

  public static final Parcelable.Creator<CourseIdParcelableImpl> CREATOR = new Parcelable.Creator<CourseIdParcelableImpl>() {

    @Override
    public CourseIdParcelableImpl createFromParcel(Parcel source) {
      return new CourseIdParcelableImpl(source.readInt());
    }

    @Override
    public CourseIdParcelableImpl[] newArray(int size) {
      // Returns an array of null slots of the requested size.
      return new CourseIdParcelableImpl[size];
    }
  };
}
