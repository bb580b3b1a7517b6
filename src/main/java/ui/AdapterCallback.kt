package ui

import com.solrania.pdftojpg.act.Converted

/** A long press on a Converted row starts selection mode with that row selected. */
class AdapterCallback(private val converted: Converted) : callback.ChoiceCallback {
    override fun onChoice(position: Int) {
        if (!converted.adapter.selectionMode) converted.setSelectionMode(true)
        converted.adapter.toggleSelection(position)
    }
}
