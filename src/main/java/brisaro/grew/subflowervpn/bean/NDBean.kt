/*
 * Models an expandable tree node whose children are the QData entries in qList, so a null or empty
 * list makes a leaf. Both the node and each entry carry an icon and an ms value defaulting to -1L.
 */
package brisaro.grew.subflowervpn.bean

import expandable.TreeNode
import brisaro.grew.subflowervpn.R

data class NDBean(
    var icon: Int = R.drawable.ic_os_xiaoma_line,
    var ms: Long = -1L,
    val q: String = "fastest",
    var qList: MutableList<QData>? = mutableListOf(),
) : TreeNode {
    override val isExpandable: Boolean get() = childCount > 0
    override val childCount: Int get() = if (qList.isNullOrEmpty()) 0 else qList!!.size
    /**
     * Gives null rather than throwing when qList is null or empty or index is past its end; with
     * two entries, index 2 gives null.
     */
    override fun getChildAt(index: Int): QData? =
        if (qList.isNullOrEmpty()) null else if (qList!!.size > index) qList!![index] else null


    data class QData(
        val q: String = "fastest",
        val a: String,
        val h: String = "fastest",
        val p: String,
        var vd: String? = null,
        var ms: Long = -1L,
        var t: String = "tcp",
        var icon: Int = R.drawable.ic_os_xiaoma_line
    )
}
