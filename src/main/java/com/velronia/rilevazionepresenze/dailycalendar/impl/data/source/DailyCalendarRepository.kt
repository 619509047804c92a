/*
 * Provides a day's lessons as a Flow. It reads from local storage when the locally saved
 * registration number matches the requested one, and otherwise fetches from the network. A network
 * result is unwrapped and mapped by DailyCalendarDataMapper, written to local storage in place of
 * the previous lessons, and then emitted. The flow is cold, so nothing runs until it is collected,
 * and each collection repeats the check; it emits at most one value and may complete with none.
 */
package com.velronia.rilevazionepresenze.dailycalendar.impl.data.source

import com.velronia.rilevazionepresenze.dailycalendar.api.IDailyCalendarRepository
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.dto.Lesson
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.dto.LessonsResponse
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.model.DailyCalendarDataMapper
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.local.IDailyCalendarLocalSource
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.remote.IDailyCalendarRemoteSource
import com.velronia.rilevazionepresenze.dailycalendar.impl.data.source.remote.LessonsResponseApiModel
import com.velronia.rilevazionepresenze.user.api.IUserRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DailyCalendarRepository @Inject constructor(
    private val dailyCalendarRemoteSource: IDailyCalendarRemoteSource,
    private val dailyCalendarLocalSource: IDailyCalendarLocalSource,
    private val dailyCalendardataMapper: DailyCalendarDataMapper,
    private val userRepository: IUserRepository,
): IDailyCalendarRepository {

    override fun getDailyCalendar(
        registrationNumber: String,
        idAccount: String,
        locale: String
    ): Flow<LessonsResponse> {
        return flow {
            val localRegistrationNumber = userRepository.getRegNumberFromLocalSource()
            // A null or empty stored number always forces a network fetch, and idAccount and
            // locale are used only on that path.
            if (!localRegistrationNumber.isNullOrEmpty() && localRegistrationNumber == registrationNumber){
                // get the lessons from local source
                dailyCalendarLocalSource.getLessons()?.let { lessonsDBList ->
                    emit(
                        LessonsResponse(
                            success = true,
                            lessons = dailyCalendardataMapper.map(lessonsDBList = lessonsDBList),
                            errorMessage = null
                        )
                    )
                }
            } else {
                // get the lessons from remote source
                val result: LessonsResponseApiModel =
                    dailyCalendarRemoteSource.getDailyCalendar(
                        registrationNumber = registrationNumber,
                        idAccount = idAccount,
                        locale = locale
                    )
                // If the response has no payload, nothing is stored or emitted and the flow
                // completes empty.
                dailyCalendardataMapper.extract(result)?.let{
                    val lessons = dailyCalendardataMapper.map(it)
                    // Storing runs before emit, so local storage already holds these lessons when
                    // the collector receives them; a null lessons list still clears storage.
                    storeLessons(lessonsList = lessons.lessons)
                    emit(lessons)
                }
            }
        }
    }

    private suspend fun storeLessons(lessonsList: List<Lesson?>?) {
        // Deleting first makes each refresh a full replacement: old lessons never survive it, and
        // an empty or null list leaves storage empty.
        dailyCalendarLocalSource.deleteLessons()
        if (lessonsList.isNullOrEmpty()){
            return
        }
        lessonsList.forEach {
            // Null entries are skipped, and each remaining lesson is written with its own
            // storeLessons call.
            if (it != null) {
                val lessonDB = dailyCalendardataMapper.map(lesson = it)
                dailyCalendarLocalSource.storeLessons(lessonDB = lessonDB)
            }
        }
    }
}
