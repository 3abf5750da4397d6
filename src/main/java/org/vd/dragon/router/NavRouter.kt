/*
 * Groups the app's navigation into nested singleton objects, where each method looks up the given
 * fragment's NavController and navigates to a fixed destination id from R. Most calls push a
 * destination with no arguments. The search and web helpers pass the url in a Bundle under "url",
 * and classifycationIdx passes on a Bundle the caller builds. The Dialog helpers skip the
 * navigation graph and show a MessageDialog through a FragmentManager. The router holds no state
 * of its own.
 */
package org.vd.dragon.router

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import org.vd.base.router.MainNavRouter
import org.vd.dragon.R
import org.vd.dragon.dialog.MessageDialog
import org.vd.dragon.dialog.MessageDialogArgs

class NavRouter : MainNavRouter() {

    object Home {
        /**
         * findNavController throws IllegalStateException when the fragment is not hosted inside a
         * NavHostFragment, and so does every fragment-based helper here.
         */
        fun home(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.home)
        }

        fun popupToHome(fragment: Fragment) {
            popupToHome(fragment.findNavController())
        }

        /**
         * Fragment callers are sent here, and callers that already hold a NavController can call
         * it directly.
         */
        fun popupToHome(navController: NavController) {
            // Popping up to home inclusively removes the existing home entry and everything above
            // it before a new home is pushed, so a stack of home, mine, pay ends as a single home.
            val navOptions = navOptions {
                popUpTo(R.id.home) {
                    inclusive = true
                }
            }
            navController.navigate(R.id.home, null, navOptions)
        }
    }


    object Mine {
        fun mine(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.mine)
        }

    }

    object User {
        fun login(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.login_fragment)
        }

        fun register(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.register_fragment)
        }

        fun changePwd(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.change_pwd_fragment)
        }

        fun forgetPwd(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.forget_fragment)
        }
    }

    object Pay {
        fun pay(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.pay)
        }

        fun payRecord(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.payRecord)
        }

    }

    object Invite {
        fun invite(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.invite)
        }

        fun inviteRecord(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.inviteRecord)
        }

    }

    object Search {
        fun search(fragment: Fragment, url: String) {
            // The url reaches the search_web destination's arguments under the key "url".
            fragment.findNavController().navigate(R.id.search_web, Bundle().also {
                it.putString("url", url)
            })
        }

        fun preSearch(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.search_pre)
        }

        /**
         * Uses the same "url" key as search but opens the agent_web destination.
         */
        fun agentWeb(fragment: Fragment, url: String) {
            fragment.findNavController().navigate(R.id.agent_web, Bundle().also {
                it.putString("url", url)
            })
        }

    }

    object App {
        fun rank(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.app_ran)
        }

        fun app(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.app)
        }

        fun classifycation(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.classification)
        }

        /**
         * Opens the same classification destination as classifycation but passes the caller's
         * Bundle through unchanged.
         */
        fun classifycationIdx(
            fragment: Fragment,
            args: Bundle
        ) {
            fragment.findNavController().navigate(R.id.classification, args)
        }
    }


    object About {
        fun about(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.about)
        }

        fun set(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.set)
        }
    }

    object Dialog {

        /**
         * The arguments are set before show so the dialog has them when it is created. Using the
         * child FragmentManager ties the dialog to this fragment's lifecycle. Calling this twice
         * shows two dialogs that share the "MessageDialog" tag.
         */
        fun message(fragment: Fragment, args: MessageDialogArgs): MessageDialog {
            val dialog = MessageDialog()
            dialog.arguments = args.toBundle()
            dialog.show(fragment.childFragmentManager, "MessageDialog")
            return dialog
        }


        /**
         * Works like the fragment overload for callers that hold a FragmentManager instead of a
         * fragment.
         */
        fun message(manager: FragmentManager, args: MessageDialogArgs): MessageDialog {
            val dialog = MessageDialog()
            dialog.arguments = args.toBundle()
            dialog.show(manager, "MessageDialog")
            return dialog
        }

    }


    object Proxy {
        fun list(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.proxy_list)
        }
    }


    object Mode {
        fun changeMode(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.change_mode_fragment)
        }

        fun changeLanguage(fragment: Fragment) {
            fragment.findNavController().navigate(R.id.change_language)
        }
    }


}
