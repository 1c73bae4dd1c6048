package app.calrinia

import java.text.DateFormatSymbols
import java.util.Locale

object DateUtils {
    /**
     * The short name of a day of the week, numbered as Calendar does (1 is Sunday, 7 is Saturday).
     */
    fun getShortDayName(day: Int, locale: Locale): String {
        val names = DateFormatSymbols.getInstance(locale).shortWeekdays
        return if (day in 1..7) names[day] else day.toString()
    }
}
