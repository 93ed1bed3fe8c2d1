/*
 * Inflates every layout the generated DataBinderMapperImpl can map, and checks three things for
 * each: it yields a binding, the binding is the matching *BindingImpl class, and every View field
 * on that binding is set. Layouts are found by reflection over R.layout.
 */
package com.torvevio.im

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {

    /** Every layout the app's mapper knows inflates through DataBindingUtil into its own binding, each view bound. */
    @Test
    fun everyDataBindingLayoutBindsItsViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val mapper = DataBinderMapperImpl()
        // The mapper answers 0 for a tag it doesn't know, so only data-binding layouts pass the
        // filter. The count of 46 fails as soon as a layout gains or loses its binding.
        val layouts = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }
        assertEquals(46, layouts.size)
        for (field in layouts) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, field.getInt(null), null, false)
            assertNotNull(field.name, binding)
            // Example: a field named activity_login_phone becomes ActivityLoginPhoneBindingImpl.
            val name = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(field.name, name, binding.javaClass.simpleName)
            // The view fields are declared on the abstract binding class, which is the Impl's
            // superclass, so the reflection looks there. A field left null fails the assertion.
            for (view in binding.javaClass.superclass.declaredFields.filter { View::class.java.isAssignableFrom(it.type) }) {
                assertTrue("${field.name}.${view.name}", view.get(binding) is View)
            }
        }
    }
}
