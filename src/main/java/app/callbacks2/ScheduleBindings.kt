package app.callbacks2

import app.player.TvScheduleDayFragment
import app.player.TvScheduleFragment
import com.dortedex.abc.databinding.FmScheduleBinding
import com.dortedex.abc.domain.models.ProgramaTv
import com.dortedex.abc.domain.models.ProgramaTvDia

/** The schedule binding's pager and tabs under the names ResultHandler reads. */
val FmScheduleBinding.viewPager get() = pager

val FmScheduleBinding.tabLayout get() = tabs

fun TvScheduleFragment.Companion.newProgramListFragment(list: ArrayList<ProgramaTv?>): TvScheduleDayFragment =
    newDayFragment(list)

fun TvScheduleFragment.Companion.collectPrograms(dia: ProgramaTvDia): ArrayList<ProgramaTv?> = buildProgramList(dia)
