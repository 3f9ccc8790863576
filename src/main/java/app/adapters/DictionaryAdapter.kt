/*
 * Lists the dictionaries held by a DictionaryImporter in a RecyclerView and lets the user delete
 * one. Every count and bind reads the list from the importer at that moment rather than from a
 * cached copy. A row's overflow menu calls back into the adapter, which asks for confirmation in a
 * dialog, then deletes through the importer by language key and redraws every row.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.game.DictionaryImporter
import app.tiles2.Language
import app.ui.binding.DictionaryContentCellBinding
import net.weltanex.belotescore.data.json.Dictionary
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.scrabbleassistant.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DictionaryAdapter(
    private val dictionaryManager: DictionaryImporter
) : RecyclerView.Adapter<DictionaryAdapter.DictionaryViewHolder>() {

    fun getDictionaries() = dictionaryManager.getDictionaries()

    override fun onBindViewHolder(holder: DictionaryViewHolder, position: Int) {
        // A null list or a position past its end skips bind, so the holder keeps whatever it
        // showed before.
        getDictionaries()?.getOrNull(position)?.let(holder::bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DictionaryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DictionaryContentCellBinding.inflate(inflater, parent, false)
        // The lambda ties each holder to this adapter's delete flow, and parent supplies the
        // context for the confirmation dialog.
        return DictionaryViewHolder(binding) { dictionary ->
            showDeleteDialog(parent, dictionary)
        }
    }

    private fun showDeleteDialog(group: ViewGroup, dictionary: Dictionary) {
        PictureDialogBuilder(group.context).apply {
            setIcon(
                R.drawable.ic_action_delete_24px,
                R.string.delete,
                R.string.delete_a_dictionary_question
            )
            addButton(android.R.string.cancel)
            // Only this button deletes; the cancel button just closes the dialog.
            addButton(R.string.yes, {
                deleteDictionary(dictionary)
            })
        }.build().show()
    }

    private fun deleteDictionary(dictionary: Dictionary) {
        // The importer is given only the key returned by lang(), not the Dictionary object itself.
        dictionaryManager.deleteDictionary(dictionary.lang())
        // The whole list is redrawn because the removed position is not tracked; getItemCount then
        // reads the shortened list from the importer.
        notifyDataSetChanged()
    }

    /**
     * A null list from the importer counts as empty.
     */
    override fun getItemCount() = getDictionaries()?.size ?: 0

    class DictionaryViewHolder(
        private val binding: DictionaryContentCellBinding,
        private val onDeleteDictionary: (Dictionary) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder keeps its own formatter, which gives the day, the short month name and a
         * two-digit year in the device's default locale.
         */
        private val dateFormat = SimpleDateFormat("d MMM yy", Locale.getDefault())
        /**
         * Set by bind, so the menu listener registered once in init acts on the dictionary this
         * holder currently shows, even after it is recycled.
         */
        private var dictionary: Dictionary? = null

        init {
            binding.more.setOnClickListener(::showMenu)
        }

        private fun showMenu(view: View) {
            PopupMenu(binding.root.context, view).apply {
                menuInflater.inflate(R.menu.menu_dictionary, this.menu)
                setOnMenuItemClickListener {
                    if (it.itemId == R.id.menu_dictionary_delete)
                        // Before the first bind this is null and the click does nothing; the
                        // listener returns true for every menu item, so all clicks count as
                        // handled.
                        dictionary?.let(onDeleteDictionary)
                    true
                }
            }.show()
        }

        fun bind(dictionary: Dictionary) {
            this.dictionary = dictionary
            binding.name.text = dictionary.name
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            binding.wordCount.text = binding.root.resources.getQuantityString(
                R.plurals.words, dictionary.wordCount, dictionary.wordCount
            )
            // Date reads time as milliseconds since the epoch.
            binding.uploadDate.text = dateFormat.format(Date(dictionary.time))
            // The stored lang key is mapped back to a Language to find its label resource.
            binding.lang.text = binding.root.resources.getString(Language.lookup.fromKey(dictionary.lang).labelRes)
        }
    }
}
