package org.vd.dragon.home.navigation

import kotlinx.coroutines.Job

internal class Tab1FragmentInitViewClosure5x1(
    private val toggle: () -> Job,
) : () -> Unit {
    override fun invoke() {
        toggle()
    }
}
