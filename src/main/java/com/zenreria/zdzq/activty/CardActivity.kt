/*
 * Lists the stored Card records in a two-column grid and opens a tapped card's path in the photo
 * viewer. The add button launches the drawing tool. Cards are reloaded from LitePal both at setup
 * and on every resume, so cards made in the drawing tool appear on return.
 */
package com.zenreria.zdzq.activty

import androidx.recyclerview.widget.GridLayoutManager
import com.prkuzp.knlcnx.ehfygshjjay.R
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.CardAdapter
import com.zenreria.zdzq.databinding.ActivityCardBinding
import com.zenreria.zdzq.entity.Card
import org.litepal.LitePal
import app.utils.onClick

class CardActivity : AdActivity<ActivityCardBinding>() {

    private var cards: MutableList<Card> = mutableListOf()
    private var adapter = CardAdapter()
    var type: String = ""
        private set

    override fun initViews() {
        // A missing extra becomes the text "null" rather than an empty string, because toString on
        // a null String? returns "null".
        type = (intent.getStringExtra("type") as String?).toString()
        mBinding.back.setOnClickListener {
            finish()
        }
        mBinding.recyclerView.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val files: MutableList<String> = mutableListOf()
            // Clicks index into the cards field, so it must hold the same list the adapter was
            // last given.
            files.add(cards[position].path)
            Photo1ViewActivity.start(mActivity, files)
        }
        adapter.setEmptyView(R.layout.empty_ui)
        mBinding.btnAdd.onClick {
            openDrawingTool()
        }
        loadCards()
    }

    fun openDrawingTool() {
        DrawingToolActivity.launch(mContext, 1)
    }

    fun loadCards() {
        cards = LitePal.where().find(Card::class.java)
        adapter.setList(cards)
    }

    override fun onResume() {
        super.onResume()
        loadCards()
    }
}
