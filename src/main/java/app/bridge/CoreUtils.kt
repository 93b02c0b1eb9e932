/*
 * Groups stateless static helpers for stream I/O, headers, Base64, component lookup,
 * descriptor-tree searches and ad size conversion, each working only from its arguments, plus a
 * shared instance exposing the class as a ValueSupplier and ClassReferenceVisitor.
 */
package app.bridge

import android.content.Context
import android.util.Base64

import app.ads.AdFrame
import app.buffer.Chunk
import app.data.AdLayout
import app.descriptors.ClassDeclaration
import app.descriptors.Classifier
import app.descriptors.Declaration
import app.descriptors.ModuleInfo
import app.descriptors.PackageFragment
import app.di.Component
import app.di.ComponentManager
import app.headers.HeaderBuilder
import app.headers.HeaderMap
import app.lookup.LookupLocation
import app.measurement.Suppliers
import app.measurement.ValueSupplier
import app.names.ClassReference
import app.names.QualifiedName
import app.packet.PacketInput
import app.visitors.ClassReferenceVisitor

import com.google.android.gms.internal.ads.h_2
import com.google.android.gms.internal.ads.rt1
import com.google.android.gms.internal.measurement.fd_2
import com.google.android.gms.internal.measurement.gd_2

import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.charset.Charset

import kotlin.math.max

class CoreUtils : ValueSupplier, ClassReferenceVisitor {

    override fun visit(reference: ClassReference) {
    }

    override fun supply(): Any {
        val b = Suppliers.all
        val p = fd_2.e.d.zza() as gd_2
        return p.zza()
    }

    companion object {
        @JvmStatic
        fun copyStream(inputStream: InputStream, outputStream: OutputStream) {
            // Reads in 8 KB chunks until read returns -1; neither stream is closed here, so the
            // caller keeps ownership of both.
            val buffer = ByteArray(8192)
            var len = inputStream.read(buffer)
            while (len >= 0) {
                outputStream.write(buffer, 0, len)
                len = inputStream.read(buffer)
            }
        }

        @JvmStatic
        fun copyHeaders(target: HeaderMap, builder: HeaderBuilder) {
            for((key,header) in builder.entries()){
                target.appendAll(key,header)
            }
        }

        @JvmStatic
        fun base64Encode(s: String): String {
            // The UTF-8 bytes are encoded without line breaks, so the result is a single line; for
            // example "hi" becomes "aGk=".
            val charset: Charset = Charset.forName("UTF-8")
            val p = s.toByteArray(charset)
            var image = Base64.encodeToString(p, Base64.NO_WRAP)
            return image
        }

        /**
         * Unwraps ComponentManager holders recursively until a Component is reached, then casts it
         * to c. A null o fails with NullPointerException at o!! in the else branch, and any other
         * type throws IllegalStateException naming its class.
         */
        @JvmStatic
        fun castComponent(o: Any?, c: Class<*>): Any? =
                when (o) {
                    is Component<*> ->
                        c.cast(o)
                    is ComponentManager ->
                        castComponent(o.component(), c)
                    else ->
                        throw IllegalStateException(
                                String.format(
                                        "Given component holder %s does not implement %s or %s",
                                        (o!!.javaClass),
                                        Component::class.java,
                                        ComponentManager::class.java
                                )
                        )
                }

        /**
         * Walks up until the parent's own parent is a PackageFragment and returns that parent if
         * it is a Classifier. For a method in Inner nested in Outer in a package, the result is
         * Outer. A top-level class itself yields null, because recursion reaches the package.
         */
        @JvmStatic
        fun findParentPackageFragment(declaration: Declaration): Classifier? {
            val parent = declaration.parent()
            if (parent == null || declaration is PackageFragment) return null
            return if (parent.parent() !is PackageFragment) {
                findParentPackageFragment(parent)
            } else parent as? Classifier
        }

        @JvmStatic
        fun readAllBytes(`is`:InputStream) = ByteArrayOutputStream(max(8192,`is`.available())).apply { copyStream(`is`,this) }.toByteArray()

        @JvmStatic
        fun drainPackets(decoder: PacketInput, dst:ByteBuffer){
            // Each pass takes the decoder's current chunk. A chunk that fits in dst is passed to
            // h_2.i with its full size, writePosition minus readPosition, and then released. A
            // larger chunk gets only dst.remaining() as the count, stays unreleased, and sets
            // decoder.headPosition to its readPosition, which ends the loop. For example, with 10
            // remaining and chunks of 6 and 8, the first chunk is passed as 6; if 4 then remain,
            // the second chunk is passed as 4.
            while (dst.hasRemaining()) {
                var outputBlock = decoder.currentChunk()
                if(outputBlock == null){
                    break
                }
                val bufferRequired = dst.remaining()
                if(bufferRequired < (outputBlock.writePosition - outputBlock.readPosition)){
                    h_2.i(outputBlock,dst,bufferRequired)
                    decoder.headPosition =  outputBlock.readPosition
                    break
                }else{
                    h_2.i(outputBlock,dst,outputBlock.writePosition - outputBlock.readPosition)
                    decoder.releaseChunk(outputBlock)
                }
            }
            // Space still left in dst after currentChunk returns null is reported as an
            // EOFException giving the number of missing bytes.
            if (dst.hasRemaining()) {
                throw EOFException("Not enough data in packet to fill buffer: " + dst.remaining() + " more bytes required")
            }
        }

        @JvmStatic
        fun findClassifier(module: ModuleInfo, fqName: QualifiedName, lookupLocation: LookupLocation): ClassDeclaration? {

            // Looks up the short name in the parent package's scope. If that fails, it resolves
            // the parent name as a class and searches its inner scope, which finds nested classes.
            // For a.B.C, the lookup of C in package a.B fails, a.B resolves to class B, and C is
            // found inside B. The root name returns null and ends the recursion.
            return if (fqName.isRoot()) null
            else (module.packageView(fqName.parent()).scope().lookupClassifier(fqName.shortName(), lookupLocation) as? ClassDeclaration) ?: findClassifier(module,fqName.parent(),lookupLocation)?.innerScope()?.lookupClassifier(fqName.shortName(),lookupLocation) as? ClassDeclaration
        }

        @JvmStatic
        fun createAdConfig(context: Context, remoteConfigs:List<rt1>): AdLayout {
            var configs = mutableListOf<AdFrame>()
            for(config in remoteConfigs){
                if(config.c){
                    configs.add(AdFrame.FLEXIBLE)
                }else{
                    configs.add(AdFrame(config.a,config.b))
                }
            }
            return AdLayout(context,configs.toTypedArray())
        }

        @JvmStatic
        fun toRemoteConfig(config: AdLayout): rt1 = if (config.isFlexible) rt1(-3, 0, true) else rt1(config.width, config.height, false)

        @JvmField
        val instance = CoreUtils()
    }
}
