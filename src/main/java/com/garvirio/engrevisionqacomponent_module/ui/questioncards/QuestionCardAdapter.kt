/*
 * Binds a list of question items into flip cards whose labels come from language-specific strings.
 * Each bind resets the card to its question side, sets the labels and the question and answer
 * text, and wires tap targets to flipCard. flipCard swaps which of the two groups of views is
 * visible. On the answer side the reference button appears only when the item has a reference, and
 * it forwards that reference to the callback. The showQuestion field is shared by all cards, so
 * flipCard re-derives it from the tapped card's answer visibility before using it.
 */
package com.garvirio.engrevisionqacomponent_module.ui.questioncards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.text.StringLookup
import com.garvirio.engrevisionqacomponent_module.IdRes
import com.garvirio.engrevisionqacomponent_module.LayoutRes
import com.garvirio.engrevisionqacomponent_module.d.b.Question as Question2
import com.garvirio.engrevisionqacomponent_module.d.b.QuestionReference
import com.garvirio.engrevisionqacomponent_module.ui.categoriesOverView.CategoryStore

class QuestionCardAdapter(
    private var itemList: List<Question2>,
    private var referenceClickListener: QuestionCardCallback
) : RecyclerView.Adapter<QuestionCardAdapter.QuestionViewHolder>() {

    private var showQuestion=true
    inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // Switches the card between its question side and its answer side
    private fun flipCard(holder:QuestionViewHolder, textReference: QuestionReference?){
           /**
            * Resets the scroll offset so the newly shown side starts at its top instead of where
            * the other side was left.
            */
           holder.itemView.findViewById<NestedScrollView>(IdRes.cardScrollView).scrollTo(0,0)
           // The flag is shared by all cards, so it is first taken from this card's own views.
           showQuestion=holder.itemView.findViewById<TextView>(IdRes.answerText).visibility!=View.VISIBLE
           /**
            * For example, an answer that is GONE gives showQuestion true, so this branch hides the
            * question views and reveals the answer.
            */
           if (showQuestion){
               holder.itemView.findViewById<TextView>(IdRes.questionLabel).visibility=View.GONE
               holder.itemView.findViewById<TextView>(IdRes.questionText).visibility=View.GONE
               holder.itemView.findViewById<TextView>(IdRes.revealAnswerText).visibility=View.GONE
               holder.itemView.findViewById<TextView>(IdRes.answerLabel).visibility=View.VISIBLE
               holder.itemView.findViewById<TextView>(IdRes.answerText).visibility=View.VISIBLE
               // The reference button appears only for items that carry a reference.
               if (textReference!=null){
                   holder.itemView.findViewById<Button>(IdRes.referenceButton).visibility=View.VISIBLE
               }else{
                   holder.itemView.findViewById<Button>(IdRes.referenceButton).visibility=View.GONE
               }
           }else{
               holder.itemView.findViewById<TextView>(IdRes.questionLabel).visibility=View.VISIBLE
               holder.itemView.findViewById<TextView>(IdRes.questionText).visibility=View.VISIBLE
               holder.itemView.findViewById<TextView>(IdRes.revealAnswerText).visibility=View.VISIBLE
               holder.itemView.findViewById<TextView>(IdRes.answerLabel).visibility=View.GONE
               holder.itemView.findViewById<TextView>(IdRes.answerText).visibility=View.GONE
               holder.itemView.findViewById<Button>(IdRes.referenceButton).visibility=View.GONE
           }
           showQuestion=!showQuestion
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.itemQuestionCard, parent, false)
        return QuestionViewHolder(view)
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val item = itemList[position]

        val textReference=item.reference;
        // Holders are recycled, so a card last flipped to its answer would otherwise show the new
        // item's answer; every bind forces the question side.
        holder.itemView.findViewById<TextView>(IdRes.questionLabel).visibility=View.VISIBLE
        holder.itemView.findViewById<TextView>(IdRes.questionText).visibility=View.VISIBLE
        holder.itemView.findViewById<TextView>(IdRes.revealAnswerText).visibility=View.VISIBLE
        holder.itemView.findViewById<TextView>(IdRes.answerLabel).visibility=View.GONE
        holder.itemView.findViewById<TextView>(IdRes.answerText).visibility=View.GONE
        holder.itemView.findViewById<Button>(IdRes.referenceButton).visibility=View.GONE
        showQuestion=true

        val context= holder.itemView.context

        // The lookup key joins a fixed prefix with the current language code, e.g. code "en" gives
        // "question_en", so labels follow CategoryStore's language at bind time.
        holder.itemView.findViewById<TextView>(IdRes.questionLabel).text=
            StringLookup.getString(context,"question_${CategoryStore.language.code}");

        holder.itemView.findViewById<TextView>(IdRes.answerLabel).text=
            StringLookup.getString(context,"answer_${CategoryStore.language.code}");

        holder.itemView.findViewById<TextView>(IdRes.revealAnswerText).text=
            StringLookup.getString(context,"reveal_answer_${CategoryStore.language.code}");


        holder.itemView.findViewById<Button>(IdRes.referenceButton).text=
            StringLookup.getString(context,"text_reference_${CategoryStore.language.code}");

        holder.itemView.findViewById<TextView>(IdRes.questionText).text=item.question;
        holder.itemView.findViewById<TextView>(IdRes.answerText).text=item.answer;

        // A child view with a click listener takes its own taps, so each visible part of the card
        // gets a listener for the flip to work wherever the user taps.
        holder.itemView.findViewById<TextView>(IdRes.questionLabel).setOnClickListener {
            flipCard(holder, textReference)
        }
       holder.itemView.findViewById<TextView>(IdRes.questionText).setOnClickListener {
           flipCard(holder, textReference)
       }
       holder.itemView.findViewById<TextView>(IdRes.answerText).setOnClickListener {
           flipCard(holder, textReference)
       }

       holder.itemView.findViewById<ConstraintLayout>(IdRes.cardLayout).setOnClickListener {
           flipCard(holder, textReference)
       }

        holder.itemView.findViewById<TextView>(IdRes.revealAnswerText).setOnClickListener {
            flipCard(holder, textReference)
        }
        // The button is shown only when the reference is non-null, and a GONE button cannot be
        // tapped, so clicks forward the item's existing reference.
        holder.itemView.findViewById<Button>(IdRes.referenceButton).setOnClickListener {
            referenceClickListener.onCardAction(item.reference);
        }

    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
