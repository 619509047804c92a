/*
 * Shows a list of Lesson items in a RecyclerView, one card per lesson. onCreateViewHolder builds
 * each holder through LessonViewHolder.from, and onBindViewHolder fills it from the lesson at that
 * position. Only lessons that are not enrolled get a visible enroll button, and its click hands
 * the lesson to itemClickListener. Nothing in this class reassigns lessonsList, so the list given
 * at construction is the one shown.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velronia.rilevazionepresenze.dailycalendar.R
import com.velronia.rilevazionepresenze.dailycalendar.databinding.LessonItemBinding
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.dto.Lesson

class LessonsAdapter(
    private var lessonsList: List<Lesson>,
    private val itemClickListener: (Lesson) -> Unit
) : RecyclerView.Adapter<LessonsAdapter.LessonViewHolder>() {


    class LessonViewHolder(val binding: LessonItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): LessonViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because the RecyclerView attaches the item view itself,
                // while passing parent still lets the root's layout params be resolved.
                val binding = LessonItemBinding.inflate(layoutInflater, parent, false)
                return LessonViewHolder(binding)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonViewHolder {
        return LessonViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: LessonViewHolder, position: Int) {

        val context = holder.binding.root.context
        // position must lie in 0 until getItemCount(), which is lessonsList.size.
        val item = lessonsList[position]

        with(holder.binding) {
            hoursTv.text =
                context.getString(R.string.lesson_timing, item.startHour, item.endHour)
            lessonDescTv.text = item.description
            teacherTv.text =
                context.getString(R.string.lesson_teacher, item.teacher?.name, item.teacher?.surname)
            roomTv.text = item.address + " " + item.room

            // An empty channel hides the whole row, so no blank label takes space.
            if (item.channel.length > 0) {
                channelContainerLl.visibility = View.VISIBLE
                channelTv.text = item.channel
            } else {
                channelContainerLl.visibility = View.GONE
            }

            // Both branches set the background and both buttons because holders are recycled and
            // would otherwise keep the look of a previously bound lesson.
            if (item.enrolled) {
                cardView.setBackgroundResource(com.velronia.rilevazionepresenze.common.R.drawable.cardview_selected)
                enrolledBtn.visibility = View.VISIBLE
                enrollBtn.visibility = View.GONE
            } else {
                cardView.setBackgroundResource(com.velronia.rilevazionepresenze.common.R.drawable.cardview_unselected)
                enrolledBtn.visibility = View.GONE
                enrollBtn.visibility = View.VISIBLE
                // The listener is set only in this branch. A holder rebound as enrolled may keep
                // an old listener, but its enrollBtn is GONE and cannot be clicked.
                enrollBtn.setOnClickListener {
                    itemClickListener(item)
                }
            }
        }
    }

    override fun getItemCount(): Int = lessonsList.size


}
