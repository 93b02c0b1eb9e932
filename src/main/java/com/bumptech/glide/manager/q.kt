/*
 * Extension form of g_2.q, so an ImageDto maps with dto.q().
 */
package com.bumptech.glide.manager

import app.model.Image
import com.weldaria.maker.repositories.remote.dto.ImageDto

fun ImageDto.q(): Image = g_2.q(this)
