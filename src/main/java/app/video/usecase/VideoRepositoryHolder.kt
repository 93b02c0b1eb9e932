/*
 * Exposes one VideoRepository as a public read-only property.
 */
package app.video.usecase

import app.repositories.VideoRepository

class VideoRepositoryHolder(val repository: VideoRepository)
