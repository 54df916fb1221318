/*
 * Builds a JVM binary class name from a ClassId: nested names are joined by '$' and prefixed by
 * any non-root package.
 */
package app.runtime

import kotlin.reflect.jvm.internal.impl.name.ClassId

private fun ClassId.toRuntimeFqName(): String {
    val relativeName = relativeClassName.asString().replace('.', '$')
    return if (packageFqName.isRoot) {
        relativeName
    } else {
        "${packageFqName}.$relativeName"
    }
}
