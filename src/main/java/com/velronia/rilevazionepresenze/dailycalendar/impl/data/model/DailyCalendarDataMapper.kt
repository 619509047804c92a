/*
 * Converts lesson data between three shapes: the network response models, the Lesson and Teacher
 * objects the rest of the feature uses, and the flat LessonDB rows kept in local storage. On the
 * network path, extract first pulls the nested lessons payload out of the response wrapper, and
 * then map turns that payload into a LessonsResponse with its lessons sorted. On the storage path,
 * one map overload rebuilds Lesson objects from stored rows, and map(lesson) flattens a Lesson
 * into a row by copying each Teacher field into a teacher-prefixed column. Missing text fields
 * mostly default to an empty string, and a missing enabled flag defaults to false.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.model

import com.velronia.rilevazionepresenze.dailycalendar.impl.data.dto.Lesson
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.dto.LessonsResponse
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.dto.Teacher
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.local.LessonDB
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.remote.LessonApiModel
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.remote.LessonsApiModel
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.remote.LessonsResponseApiModel

import javax.inject.Inject

/**
 * Holds no state, so one injected instance can be shared by any caller.
 */
class DailyCalendarDataMapper @Inject constructor() {

    internal fun extract(
        lessonsResponseApiModel: LessonsResponseApiModel
    ): LessonsApiModel? {
        // Returns null when the wrapper carries no payload; in that case the repository stores and
        // emits nothing.
        return lessonsResponseApiModel.LessonResponse
    }

    internal fun map(
        lessonsApiModel: LessonsApiModel
    ): LessonsResponse {
        // Stays null when the API sent no lessons list, so callers can still tell a missing list
        // from an empty one.
        val lessonsMapped: MutableList<Lesson>? =
            lessonsApiModel.lessons?.let {
                emptyList<Lesson>().toMutableList().apply {
                    // Uses the private list overload, which drops null entries before sorting.
                    addAll(map(it))
                    // sort() uses the natural ordering of Lesson, so the lessons come back in that
                    // order rather than in API order.
                    sort()
                }
            }
        return LessonsResponse(
            success = lessonsApiModel.success,
            lessons = lessonsMapped,
            errorMessage = lessonsApiModel.errorMessage
        )
    }

    private fun map(
        lessonsApiModelList: List<LessonApiModel?>
    ): List<Lesson> {
        val list: MutableList<Lesson> = emptyList<Lesson>().toMutableList()
        // Null entries are skipped, so the result can be shorter than the input; for example, [a,
        // null, b] yields two lessons.
        lessonsApiModelList.forEach {
            // apply lets the entry's fields be read without qualification inside the block.
            it?.apply {
                // Every teacher built from network data gets visibile set to true. A missing
                // teacher still produces a Teacher object, with empty name, surname, page URL and
                // edition id.
                list.add(
                    Lesson(
                        id = id.toString(),
                        description = description ?: "",
                        date = date ?: "",
                        startHour = startHour ?: "",
                        endHour = endHour ?: "",
                        address = address ?: "",
                        roomCode = roomCode ?: "",
                        room = room.toString(),
                        channel = channel ?: "",
                        enabled = enabled ?: false,
                        enrolled = enrolled,
                        teacher = Teacher(
                            code = teacher?.code.toString(),
                            name = teacher?.name ?: "",
                            surname = teacher?.surname ?: "",
                            pageUrl = teacher?.pageUrl ?: "",
                            idEdizione = teacher?.idEdizione ?: "",
                            idUnitaDidattica = teacher?.idUnitaDidattica.toString(),
                            visibile = true
                        )
                    )
                )
            }
        }
        return list
    }

    internal fun map(
        lessonsDBList: List<LessonDB?>
    ): List<Lesson> {
        val list: MutableList<Lesson> = emptyList<Lesson>().toMutableList()
        // Unlike the network overload, null rows are not skipped: each one produces a Lesson with
        // empty strings and false flags, so the output always has the same size as the input.
        lessonsDBList.forEach {
            // The teacher is rebuilt from the flat teacher-prefixed columns, and visibile defaults
            // to true when the row is null.
            list.add(
                Lesson(
                    id = it?.id.toString(),
                    description = it?.description ?: "",
                    date = it?.date ?: "",
                    startHour = it?.startHour ?: "",
                    endHour = it?.endHour ?: "",
                    address = it?.address ?: "",
                    roomCode = it?.roomCode ?: "",
                    room = it?.room ?: "",
                    channel = it?.channel ?: "",
                    enabled = it?.enabled ?: false,
                    enrolled = it?.enrolled ?: false,
                    teacher = Teacher(
                        code = it?.teacherCode.toString(),
                        name = it?.teacherName ?: "",
                        surname = it?.teacherSurname ?: "",
                        pageUrl = it?.teacherPageUrl ?: "",
                        idEdizione = it?.teacherIdEdizione ?: "",
                        idUnitaDidattica = it?.teacherIdUnitaDidattica.toString(),
                        visibile = it?.teacherVisibile ?: true
                    )
                )
            )
        }
        return list
    }

    internal fun map(
        lesson: Lesson
    ): LessonDB {
        // Reverses the row-to-Lesson overload by flattening the teacher into teacher-prefixed
        // columns. A lesson without a teacher stores an empty name, surname, page URL and edition
        // id, and sets visibile to true.
        return LessonDB(
            id = lesson.id.toString(),
            description = lesson.description ?: "",
            date = lesson.date ?: "",
            startHour = lesson.startHour ?: "",
            endHour = lesson.endHour ?: "",
            address = lesson.address ?: "",
            roomCode = lesson.roomCode ?: "",
            room = lesson.room ?: "",
            channel = lesson.channel ?: "",
            enabled = lesson.enabled,
            enrolled = lesson.enrolled,
            teacherCode = lesson.teacher?.code.toString(),
            teacherName = lesson.teacher?.name ?: "",
            teacherSurname = lesson.teacher?.surname ?: "",
            teacherPageUrl = lesson.teacher?.pageUrl ?: "",
            teacherIdEdizione = lesson.teacher?.idEdizione ?: "",
            teacherIdUnitaDidattica = lesson.teacher?.idUnitaDidattica.toString(),
            teacherVisibile = lesson.teacher?.visibile ?: true
        )
    }

}
