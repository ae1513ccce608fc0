package expandable

/**
 * A list group whose children are shown below it when it is expanded.
 */
interface TreeNode {
    val isExpandable: Boolean
    val childCount: Int
    fun getChildAt(index: Int): Any?
}
