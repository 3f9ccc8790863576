package app.invalidation

/**
 * Collects nodes together with their owners and visits their subtrees on a run
 * scheduled through [executor].
 */
class InvalidationScheduler(private val executor: u3.j1_2) {

    /**
     * The list of nodes to invalidate.
     */
    private val nodes = k2.b_2(arrayOfNulls<u3.c_2>(16), 0)

    /**
     * The list of owners of the nodes to invalidate.
     */
    private val owners =
        k2.b_2(arrayOfNulls<ActionHolder>(16), 0)

    /**
     * Layout nodes whose subtrees are visited, with their owners in [deferredOwners].
     */
    private val deferredNodes = k2.b_2(arrayOfNulls<u3.g0>(16), 0)
    private val deferredOwners =
        k2.b_2(arrayOfNulls<ActionHolder>(16), 0)
    /**
     * Keeps more than one flush from being queued. flush clears it first, so additions made after
     * a run starts schedule another run.
     */
    private var scheduled = false

    /**
     * Schedules [flush] through the executor if not already scheduled.
     */
    fun scheduleRun() {
        if (!scheduled) {
            scheduled = true
            executor.f { flush() }
        }
    }

    /**
     * Nodes and owners are kept at matching indexes; flush pairs them by position, so both must
     * always be added together.
     */
    fun addDirty(node: u3.c_2, owner: ActionHolder) {
        nodes.b(node)
        owners.b(owner)
        scheduleRun()
    }

    /**
     * Kept in separate queues; flush visits these before the dirty nodes.
     */
    fun addDeferred(node: u3.c_2, owner: ActionHolder) {
        deferredNodes.b(u3.k_2.m(node))
        deferredOwners.b(owner)
        scheduleRun()
    }

    /**
     * Shares the queues with addDirty, so both kinds are visited in one pass in the order they
     * were added.
     */
    fun addPending(node: u3.c_2, owner: ActionHolder) {
        nodes.b(node)
        owners.b(owner)
        scheduleRun()
    }

    fun flush() {
        scheduled = false
        // Shared by both passes, so a node reached from several roots is collected once and gets
        // e2() once.
        val deferredTargets = HashSet<Any>()
        if (deferredNodes.n() > 0) {
            val deferredContent = deferredNodes.m()
            val deferredOwnersContent = deferredOwners.m()
            var i = 0
            val size = deferredNodes.n()
            // The size check above keeps this do-while off an empty queue.
            do {
                val deferredNode = deferredContent[i] as u3.g0
                val deferredOwner = deferredOwnersContent[i] as ActionHolder
                if (deferredNode.j0().k().F1()) {
                    visitSubtree(deferredNode.j0().k(), deferredOwner, deferredTargets)
                }
            } while (++i < size)
        }
        deferredNodes.h()
        deferredOwners.h()
        if (nodes.n() > 0) {
            val dirtyContent = nodes.m()
            val ownersContent = owners.m()
            var i = 0
            val size = nodes.n()
            do {
                val node = dirtyContent[i] as u3.c_2
                val owner = ownersContent[i] as ActionHolder
                if (node.F1()) {
                    visitSubtree(node, owner, deferredTargets)
                }
            } while (++i < size)
        }
        nodes.h()
        owners.h()
        // Runs only after both queues are walked, so every owner has been matched before any e2()
        // call.
        for (target in deferredTargets) {
            (target as u3.c_2).e2()
        }
    }

    /**
     * Visits the subtree below [root] and adds to [drainTo] the nodes that hold [owner].
     * The walk stops below a node whose filter matches [owner].
     *
     * @param root The root of the tree to visit.
     * @param owner The owner the visited nodes are matched against.
     */
    private fun visitSubtree(root: v2.i_2.c_2, owner: ActionHolder, drainTo: MutableSet<Any>) {
        val mask = u3.b1_2.a(32)
        if (!root.g1().F1()) {
            r3.a_2.b("visitSubtreeIf called on an unattached node")
        }
        val pending = k2.b_2(arrayOfNulls<v2.i_2.c_2>(16), 0)
        val child = root.g1().w1()
        if (child == null) {
            u3.k_2.a(pending, root.g1())
        } else {
            pending.b(child)
        }
        // pending is used as a stack: the entry at the last index is taken each round.
        outer@ while (pending.q()) {
            val vertex = pending.v(pending.n() - 1)
            // Vertices without the mask bit are not walked here, but they are still passed to
            // u3.k_2.a at the end of the round.
            if (vertex.v1() and mask != 0) {
                var branch: v2.i_2.c_2? = vertex
                while (branch != null) {
                    if (branch.A1() and mask != 0) {
                        var leaf: v2.i_2.c_2? = branch
                        var pendingStack: k2.b_2<v2.i_2.c_2>? = null
                        while (leaf != null) {
                            if (leaf is t3.h_2) {
                                // Only u3.c_2 leaves are collected, because flush casts every
                                // target to u3.c_2.
                                if (leaf is u3.c_2 && leaf.Y1() is t3.d_2 && leaf.Z1().contains(owner)) {
                                    drainTo.add(leaf)
                                }
                                // A matching filter ends the walk below this vertex
                                if (leaf.G0().matches(owner)) continue@outer
                            } else if (leaf.A1() and mask != 0 && leaf is u3.m_2) {
                                // Unpack through the delegate chain
                                var pathways = 0
                                var walk = leaf.Z1()
                                while (walk != null) {
                                    if (walk.A1() and mask != 0) {
                                        // The first delegate with the mask becomes the next leaf.
                                        // Once a second one is found, both go onto pendingStack so
                                        // each is visited.
                                        pathways++
                                        if (pathways == 1) {
                                            leaf = walk
                                        } else {
                                            if (pendingStack == null) {
                                                pendingStack = k2.b_2(arrayOfNulls<v2.i_2.c_2>(16), 0)
                                            }
                                            // leaf is null here only when the first delegate is
                                            // already on the stack.
                                            if (leaf != null) {
                                                pendingStack.b(leaf)
                                                leaf = null
                                            }
                                            pendingStack.b(walk)
                                        }
                                    }
                                    walk = walk.w1()
                                }

                                // A single matching delegate is visited next
                                if (pathways == 1) continue
                            }
                            // A null result ends the leaf loop, and the next sibling branch is
                            // tried.
                            leaf = u3.k_2.b(pendingStack)
                        }
                    }
                    branch = branch.w1()
                }
            }
            u3.k_2.a(pending, vertex)
        }
    }


}
