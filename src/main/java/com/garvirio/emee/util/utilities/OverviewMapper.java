/*
 * Turns stored overview data into the question component's models and loads the encrypted pictures
 * they use. buildOverviewItems goes through each overview entry and converts its questions into
 * answers, each with an optional reference. It wraps them in a category that keeps the entry's
 * title, order value and total question count. loadBitmaps maps picture names to asset paths and
 * decrypts each one in input order.
 */
package com.garvirio.emee.util.utilities;

import android.content.Context;
import android.graphics.Bitmap;

import app.overview.OverviewFacade;

import com.garvirio.core.entities.Question;
import com.garvirio.core.entities.Reference;
import com.garvirio.core.entities.fromrelations.CompleteOverViewItem;
import com.garvirio.engrevisionqacomponent_module.d.b.QuestionAnswer;
import com.garvirio.engrevisionqacomponent_module.d.b.QuestionCategory;
import com.garvirio.engrevisionqacomponent_module.d.b.QuestionReference;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link Singleton} this class is responsible of converting the overview data
 * from DB to the models of the question component.
 */
public class OverviewMapper {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static OverviewMapper instance;

    public static OverviewMapper getInstance() {
        if (instance == null) {
            instance = new OverviewMapper();
        }
        return instance;
    }

    /**
     * @param context : application context
     * @param paths   : list of names of the image files to be loaded from assets
     *
     * @return list of {@link Bitmap}.
     */
    public List<Bitmap> loadBitmaps(Context context, List<String> paths) {
        List<Bitmap> bitmaps = new ArrayList<>();
        // Null or empty input returns an empty, modifiable list rather than null.
        if (paths == null || paths.isEmpty()) return bitmaps;
        for (String path : paths) {
            // A picture that fails to load adds null, so the result has one entry per name, in the
            // same order. For example, names [a, b] with b unreadable give [bitmapA, null].
            bitmaps.add(EncryptedBitmapLoader.getInstance().loadDecryptedBitmap(context, EncryptedPicturePath.getInstance().getEncryptedPicturePath(path)));
        }
        return bitmaps;
    }

    /**
     * @return list of {@link QuestionCategory}.
     */
    public List<QuestionCategory> buildOverviewItems() {
        List<CompleteOverViewItem> overViewItems = OverviewFacade.fetchOverview();
        List<QuestionCategory> questionCategoryList = new ArrayList<>();
        for (int i = 0; i < overViewItems.size(); i++) {
            CompleteOverViewItem completeOverViewItem = overViewItems.get(i);
            List<QuestionAnswer> questionAnswersList = new ArrayList<>();
            for (Question question : completeOverViewItem.getQuestionsList()) {
                Reference reference = question.getReference();
                // Stays null when the question has no reference, and that null is passed on to the
                // answer.
                QuestionReference questionReference = null;
                if (reference != null) {
                    questionReference = new QuestionReference(reference.getTitle(), reference.getPicture());
                }
                // Answers keep the order in which getQuestionsList returns them. The order value
                // is passed along, not used for sorting here.
                QuestionAnswer questionAnswer = new QuestionAnswer(question.getQuestion(), question.getAnswer(), question.getOrderValue().intValue(),
                        questionReference);
                questionAnswersList.add(questionAnswer);
            }

            QuestionCategory category = new QuestionCategory(completeOverViewItem.getOverViewItem().getCategoryTitle(), questionAnswersList,
                    completeOverViewItem.getOverViewItem().getOrderValue().intValue(), completeOverViewItem.getOverViewItem().getTotalQuestions());
            questionCategoryList.add(category);
        }
        return questionCategoryList;
    }
}
