/*
 * Flattens categories into one Question list, with each entry copying its category's title, order
 * value and total count.
 */
package com.garvirio.engrevisionqacomponent_module.d.a

import android.util.Log
import com.garvirio.engrevisionqacomponent_module.d.b.Question
import com.garvirio.engrevisionqacomponent_module.d.b.QuestionCategory

class QuestionMapper {
    fun toQuestions(entity: List<QuestionCategory>):List<Question>{
        var list = mutableListOf<Question>()
        // Output keeps input order, categories first and then their questions, with no sorting;
        // categories of 3 and 2 questions give 5 entries.
        for(category in entity){
            for(question in category.questions){
                 list.add(Question(question.question,question.answer,question.orderValue,question.reference
                     ,category.categoryTitle,category.orderValue, category.totalQuestions))
            }
        }
        Log.e("list length",list.size.toString())
        return list
    }

}
