/*
 * Inflates the question layout through DataBindingUtil and checks three things: the returned
 * binding is the generated TopicBindingImpl, its view fields point at views with the expected ids,
 * and setting a topic shows its name once pending bindings run. The topic has an empty question
 * list, which is enough because only the shown title is checked.
 */
package com.garvirio.ckassesmentcomponent.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.garvirio.ckassesmentcomponent.LayoutIds;
import com.garvirio.ckassesmentcomponent.ViewIds;
import com.garvirio.ckassesmentcomponent.data.PFCKTopic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The quiz screen's layout binds through the merged mapper to the quiz binding, which shows the topic. */
@RunWith(RobolectricTestRunner.class)
public class TopicBindingTest {

    @Test
    public void questionLayoutGivesTheQuizBindingShowingTheTopicName() {
        // Inflated with no parent and with attachToRoot false, so the layout needs no container.
        TopicBindingBase binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), LayoutIds.QUESTION, null, false);

        assertTrue(binding instanceof TopicBindingImpl);
        assertEquals(ViewIds.itemList, binding.itemList.getId());
        assertEquals(ViewIds.primaryButton, binding.primaryButton.getId());
        assertEquals(ViewIds.headerText, binding.headerText.getId());

        binding.setTopic(new PFCKTopic(Collections.emptyList(), "1", "Herz"));
        // Data binding applies changes lazily, so the title reflects the topic only after
        // executePendingBindings.
        binding.executePendingBindings();
        assertEquals("Herz", binding.topicTitle.getText().toString());
    }
}
