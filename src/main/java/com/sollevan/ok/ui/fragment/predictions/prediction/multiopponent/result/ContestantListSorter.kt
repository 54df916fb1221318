package com.sollevan.ok.ui.fragment.predictions.prediction.multiopponent.result

import com.sollevan.ok.domain.entities.GroupingContestantsModel
import io.reactivex.functions.Function

// Returns a sorted copy of the contestants; the given list is left unchanged.
object ContestantListSorter : Function<List<GroupingContestantsModel>, List<GroupingContestantsModel>> {
    override fun apply(contestants: List<GroupingContestantsModel>): List<GroupingContestantsModel> {
        // Copying first keeps the caller's list untouched; sortWith on the copy is stable, so
        // contestants that compare equal keep their input order.
        val sortedContestants = contestants.toMutableList()
        // An empty or single-item list comes back as a new list with the same contents.
        sortedContestants.sortWith(compareBy { it.order })
        return sortedContestants
    }
}
