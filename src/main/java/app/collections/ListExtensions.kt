package app.collections

import app.page.MetadataCollection

/** A mutable copy in the same order, so callers can insert entries such as the "all" option. */
fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)

/** The first classification of an entity; an entity without any has none to give. */
fun List<MetadataCollection>.firstMetadata(): MetadataCollection = first()
