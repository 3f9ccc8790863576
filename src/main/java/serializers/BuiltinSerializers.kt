/*
 * Top-level and extension functions that each return an a_2, mostly by handing back a field stored
 * on a holder object. The extension functions never touch their receiver, so the receiver type
 * only decides where each one can be called from. Callers that compare results by identity get the
 * same object on every call, except from g and i.
 */
package serializers

import bh.b0_2
import bh.g0
import bh.j0_2
import kotlin.jvm.internal.p0_2
import kotlin.jvm.internal.q0_2
import kotlin.jvm.internal.s_2
import kotlin.jvm.internal.v_2
import li.a_2
import oi.a1_2
import oi.b1_2
import oi.c1_2
import oi.c_2
import oi.d0_2
import oi.d1_2
import oi.d_2
import oi.e1_2
import oi.e_2
import oi.f1_2
import oi.f_2
import oi.g1_2
import oi.g_2
import oi.h_2
import oi.i_2
import oi.l_2
import oi.m_2
import oi.n_2
import oi.o
import oi.p
import oi.t_2
import oi.u0_2
import oi.u_2
import oi.v0_2
import oi.w0_2
import oi.w_2
import oi.x0_2
import oi.y0
import oi.y_2
import oi.z0_2
import oi.z_2
import app.time.b_2

// Accessors returning the shared serializer instances.

fun v_2.A(): a_2 = z_2.a

fun p0_2.B(): a_2 = v0_2.a

fun q0_2.C(): a_2 = w0_2.a

fun b_2.a_2.D(): a_2 = n_2.a

fun zh.a_2.a_3.E(): a_2 = g1_2.a

fun a(): a_2 = d_2.c

fun b(): a_2 = f_2.c

fun c(): a_2 = h_2.c

fun d(): a_2 = l_2.c

fun e(): a_2 = o.c

fun f(): a_2 = t_2.c

/**
 * Builds a new c_2 around the given argument on every call, so two calls never return the same
 * instance.
 */
fun g(elementSerializer: a_2): a_2 = c_2(elementSerializer)

fun h(): a_2 = y_2.c

/**
 * Like g, this creates a new w_2 each time, with the key argument first and the value argument
 * second.
 */
fun i(keySerializer: a_2, valueSerializer: a_2): a_2 = w_2(keySerializer, valueSerializer)

fun j(): a_2 = d0_2.a

fun k(): a_2 = u0_2.c

fun l(): a_2 = x0_2.c

fun m(): a_2 = z0_2.c

fun n(): a_2 = b1_2.c

fun o(): a_2 = d1_2.c

fun bh.z_2.a_2.p(): a_2 = y0.a

fun b0_2.a_2.q(): a_2 = a1_2.a

fun bh.d0_2.a_2.r(): a_2 = c1_2.a

fun g0.a_2.s(): a_2 = e1_2.a

fun j0_2.t(): a_2 = f1_2.b

fun kotlin.jvm.internal.d_2.u(): a_2 = e_2.a

fun kotlin.jvm.internal.e_2.v(): a_2 = g_2.a

fun kotlin.jvm.internal.g_2.w(): a_2 = i_2.a

fun kotlin.jvm.internal.l_2.x(): a_2 = m_2.a

fun kotlin.jvm.internal.m_2.y(): a_2 = p.a

fun s_2.z(): a_2 = u_2.a
