/*
 * Adapts a job-returning toggle into a plain callback and discards the job.
 */
package org.vd.dragon.home.navigation

import kotlinx.coroutines.Job

internal class ConnectionToggleAction(
    private val toggle: () -> Job,
) : () -> Unit {
    override fun invoke() {
        toggle()
    }
}
