/*
 * Reads the question screen's navigation arguments from a Bundle. fromBundle demands a non-null
 * topic under the key "topic" and stores it in a private map. getTopic, equals, hashCode and
 * toString all read from that map.
 */
package com.garvirio.ckassesmentcomponent.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.garvirio.ckassesmentcomponent.data.PFCKTopic;

import java.io.Serializable;
import java.util.HashMap;

public class QuestionFragmentArgs implements NavArgs {


    private final HashMap arguments = new HashMap();

    private QuestionFragmentArgs() {
    }

    @NonNull
    public static com.garvirio.ckassesmentcomponent.ui.QuestionFragmentArgs fromBundle(@NonNull Bundle bundle) {
        com.garvirio.ckassesmentcomponent.ui.QuestionFragmentArgs __result = new com.garvirio.ckassesmentcomponent.ui.QuestionFragmentArgs();
        // Setting the class loader lets the bundle rebuild the stored PFCKTopic with this app's
        // classes when the value is read back.
        bundle.setClassLoader(com.garvirio.ckassesmentcomponent.ui.QuestionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("topic")) {
            // The check runs on the class, not on the value, so if PFCKTopic is neither Parcelable
            // nor Serializable it fails the same way on every call.
            if (!Parcelable.class.isAssignableFrom(PFCKTopic.class) &&
                    !Serializable.class.isAssignableFrom(PFCKTopic.class)) {
                throw new UnsupportedOperationException(PFCKTopic.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            PFCKTopic topic = (PFCKTopic) bundle.get("topic");
            // A key present with a null value is rejected just like a missing key, so every
            // instance built here holds a topic.
            if (topic == null) {
                throw new IllegalArgumentException("Argument \"topic\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("topic", topic);
        } else {
            throw new IllegalArgumentException("Required argument \"topic\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PFCKTopic getTopic() {
        return (PFCKTopic) arguments.get("topic");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        com.garvirio.ckassesmentcomponent.ui.QuestionFragmentArgs that = (com.garvirio.ckassesmentcomponent.ui.QuestionFragmentArgs) object;
        // Instances are equal when both hold or both lack the key and their topics are equal by
        // equals, or are both null.
        if (arguments.containsKey("topic") != that.arguments.containsKey("topic")) {
            return false;
        }
        if (getTopic() != null ? !getTopic().equals(that.getTopic()) : that.getTopic() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starting from 1 gives 31 + topic.hashCode(); with no topic the result would be 31.
        result = 31 * result + (getTopic() != null ? getTopic().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "QuestionFragmentArgs{"
                + "topic=" + getTopic()
                + "}";
    }
}
