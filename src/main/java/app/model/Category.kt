/*
 * Triple of id, name and slug, made Serializable for Java serialization.
 */
package app.model

import java.io.Serializable

data class Category(val id: String, val name: String, val slug: String) : Serializable
