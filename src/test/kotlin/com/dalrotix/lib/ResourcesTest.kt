/*
 * Inflates every view binding in the library with the layout inflater of a started
 * TestGameActivity. Its onCreate sets Theme_DalrotixLib, so theme attributes used in the layouts
 * can resolve. Each generated inflate call binds the views of its layout. A missing id or a view
 * of the wrong type makes the call throw, which fails the test.
 */
package com.dalrotix.lib

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.dalrotix.example.ExampleApp
import com.dalrotix.lib.databinding.*
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleApp::class)
class ResourcesTest {
    /** Each binding's bind() finds every view it needs, with its type, in its layout under the library theme. */
    @Test
    fun everyBindingInflatesItsLayout() {
        // The activity's inflater is used, not the application's, because it carries the theme set
        // in onCreate.
        val inflater = Robolectric.buildActivity(TestGameActivity::class.java).setup().get().layoutInflater
        // The list is typed as (LayoutInflater) -> ViewBinding, which picks the one-argument
        // inflate overload of each binding class.
        listOf<(LayoutInflater) -> ViewBinding>(
            ActivityGridForAllGameListBinding::inflate, ActivityLandscapeForLandscapeGameBinding::inflate,
            ActivityLandscapeForPortraitGame2Binding::inflate, ActivityLandscapeForPortraitGameBinding::inflate,
            ActivityLoadingBinding::inflate, ActivityMoreAppsBinding::inflate, ActivityMoreAppsLandscapeBinding::inflate,
            ActivityNativeAdBinding::inflate, ActivityPortraitForGameBannerBinding::inflate,
            ActivityPortraitForLandscapeGameBinding::inflate, ActivityPortraitForPortraitGameBinding::inflate,
            ActivitySplashBinding::inflate, DialogAppUpdateBinding::inflate, DialogBoxAdBinding::inflate,
            DialogNoInternetBinding::inflate, ItemAllGameListBinding::inflate, ItemBannerIconAdBinding::inflate,
            ItemMoreAppsBinding::inflate, ItemRecyclerviewImageBinding::inflate, ItemViewPagerImageBinding::inflate,
            LayoutBannerAdBinding::inflate, LayoutBannerIconAdBinding::inflate, LayoutBoxAdBinding::inflate,
            LayoutNativeBannerBinding::inflate,
        ).forEach { assertNotNull(it(inflater).root) }
    }
}
