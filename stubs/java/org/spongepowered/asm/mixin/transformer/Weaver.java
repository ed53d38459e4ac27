// Stand-in for Mixin's transformer: weaves the mixins listed in a build output's *.mixins.json into their target classes there.
package org.spongepowered.asm.mixin.transformer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;

/**
 * Unlike Mixin, which transforms classes as they are loaded at run time, this weaver rewrites the
 * compiled class files in the build directory once, ahead of time, and nothing more is applied
 * when the game runs.
 */
public final class Weaver implements Opcodes {
    private static final String P = "Lorg/spongepowered/asm/mixin/", CI = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo", CIR = CI + "Returnable";
    private static final Pattern OBJ = Pattern.compile("L([^;]+);");
    private final Path dir;
    private final Map<String, ClassNode> out = new LinkedHashMap<>(), seen = new HashMap<>();
    private final List<String> errors = new ArrayList<>();
    private String who;

    private Weaver(Path dir) { this.dir = dir; }

    public static void main(String[] args) throws IOException {
        Weaver w = new Weaver(Path.of(args[0]));
        try (DirectoryStream<Path> configs = Files.newDirectoryStream(w.dir, "*.mixins.json")) {
            for (Path config : configs) {
                JsonObject o = JsonParser.parseString(Files.readString(config)).getAsJsonObject();
                String pkg = o.get("package").getAsString().replace('.', '/') + "/";
                // Mixin applies a config's client list only on the client and its server list only
                // on a dedicated server, but here the mixins, client and server lists are all
                // woven into the same output.
                for (String side : List.of("mixins", "client", "server"))
                    if (o.has(side)) for (JsonElement e : o.getAsJsonArray(side)) w.weave(pkg + e.getAsString().replace('.', '/'));
            }
        }
        if (!w.errors.isEmpty()) throw new IllegalStateException("Mixin weaving failed:\n  " + String.join("\n  ", w.errors));
        for (ClassNode c : w.out.values()) {
            ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_FRAMES) {
                @Override protected String getCommonSuperClass(String a, String b) { return w.common(a, b); }
            };
            c.accept(cw);
            Files.write(w.dir.resolve(c.name + ".class"), cw.toByteArray());
        }
    }

    private void weave(String mixin) throws IOException {
        who = "Mixin " + mixin.substring(mixin.lastIndexOf('/') + 1);
        ClassNode mx = read(mixin);
        AnnotationNode a = mx == null ? null : ann(mx.invisibleAnnotations, P + "Mixin;");
        if (a == null) { errors.add(who + ": no @Mixin class " + mixin + " in the build output"); return; }
        for (Object t : (List<?>) get(a, "value")) {
            String name = ((Type) t).getInternalName();
            ClassNode target = out.containsKey(name) ? out.get(name) : read(name);
            if (target == null) errors.add(who + ": target class " + name.replace('/', '.') + " not found");
            else if (!woven(target, mixin)) { out.put(name, target); apply(read(mixin), target); }
        }
    }

    private void apply(ClassNode mx, ClassNode t) throws IOException {
        String m = mx.name, simple = m.substring(m.lastIndexOf('/') + 1);
        Map<String, String> types = new HashMap<>(Map.of(m, t.name)), renames = new HashMap<>();
        // The mixin's own inner classes (anonymous classes, switch maps) move beside the target, whose code uses them.
        for (InnerClassNode ic : mx.innerClasses) if (ic.name.startsWith(m + "$")) types.put(ic.name, t.name + "$" + simple + ic.name.substring(m.length()));
        for (String i : (mx.access & ACC_INTERFACE) != 0 ? List.of(m) : mx.interfaces) if (!t.interfaces.contains(i)) t.interfaces.add(i);
        for (FieldNode f : mx.fields) {
            FieldNode tf = field(t, f.name);
            if (has(f.invisibleAnnotations, "Shadow")) {
                if (tf == null || !tf.desc.equals(desc(f.desc, types))) errors.add(who + ": shadow field " + f.name + " " + f.desc + " not in " + t.name);
                else if (has(f.invisibleAnnotations, "Mutable")) tf.access &= ~ACC_FINAL;
            } else if (tf != null) errors.add(who + ": field " + f.name + " already in " + t.name);
            else {
                f.desc = desc(f.desc, types);
                f.signature = null;
                t.fields.add(f);
            }
        }
        MethodNode init = null, clinit = null;
        List<MethodNode> copies = new ArrayList<>();
        for (MethodNode mm : mx.methods) {
            AnnotationNode acc = ann(mm.invisibleAnnotations, P + "gen/Accessor;");
            if (mm.name.equals("<init>")) init = init == null ? mm : init;
            else if (mm.name.equals("<clinit>")) clinit = mm;
            else if (acc != null) accessor(t, mm, (String) get(acc, "value"));
            else if (has(mm.invisibleAnnotations, "Shadow")) {
                if (!hasMethod(t.name, mm.name, desc(mm.desc, types))) errors.add(who + ": shadow method " + mm.name + mm.desc + " not in " + t.name);
            } else if ((mm.access & ACC_ABSTRACT) == 0) {
                // A plain public method overwrites the target's; handlers, @Unique, private and synthetic ones are renamed on a clash.
                MethodNode old = method(t, mm.name, desc(mm.desc, types));
                // Mixin gives every injector handler a generated name of its own, but here a
                // handler keeps its own name and becomes name$MixinSimpleName only when the target
                // already has a method with that name and descriptor.
                if (old != null && (mm.access & (ACC_PRIVATE | ACC_SYNTHETIC)) == 0 && !has(mm.invisibleAnnotations, "Unique")
                        && !has(mm.invisibleAnnotations, "injection/Inject")) t.methods.remove(old);
                else if (old != null) renames.put(mm.name + mm.desc, mm.name + "$" + simple);
                copies.add(mm);
            }
        }
        for (MethodNode mm : copies) {
            mm.name = renames.getOrDefault(mm.name + mm.desc, mm.name);
            mm.desc = desc(mm.desc, types);
            mm.signature = null;
            remap(mm, m, types, renames);
            t.methods.add(mm);
        }
        if (init != null) {
            // The mixin's field initializers (its constructor after super(...)) run in each target constructor after super(...).
            remap(init, m, types, renames);
            AbstractInsnNode from = superCall(init).getNext();
            boolean any = false;
            for (AbstractInsnNode n = from; n != null; n = n.getNext()) any |= n.getOpcode() >= 0 && n.getOpcode() != RETURN;
            for (MethodNode c : t.methods) {
                MethodInsnNode s = any && c.name.equals("<init>") ? superCall(c) : null;
                if (s != null && !s.owner.equals(t.name)) c.instructions.insert(s, copy(init, from));
            }
        }
        if (clinit != null) {
            remap(clinit, m, types, renames);
            MethodNode own = method(t, "<clinit>", "()V");
            if (own == null) t.methods.add(clinit);
            else for (AbstractInsnNode n : own.instructions.toArray()) if (n.getOpcode() == RETURN) own.instructions.insertBefore(n, copy(clinit, clinit.instructions.getFirst()));
        }
        for (MethodNode mm : copies) {
            AnnotationNode inj = ann(mm.invisibleAnnotations, P + "injection/Inject;");
            if (inj != null) inject(t, mm, inj, copies);
        }
        for (Map.Entry<String, String> e : types.entrySet()) {
            if (e.getKey().equals(m)) continue;
            ClassNode in = read(e.getKey());
            in.name = e.getValue();
            in.superName = name(in.superName, types);
            in.interfaces.replaceAll(i -> name(i, types));
            in.outerClass = t.name;
            in.outerMethod = in.outerMethodDesc = in.signature = null;
            // It joins the target's nest, so it reaches the target's private members as it did the mixin's.
            in.nestHostClass = t.nestHostClass != null ? t.nestHostClass : t.name;
            ClassNode host = in.nestHostClass.equals(t.name) ? t : out.containsKey(in.nestHostClass) ? out.get(in.nestHostClass) : read(in.nestHostClass);
            out.put(host.name, host);
            if (host.nestMembers == null) host.nestMembers = new ArrayList<>();
            host.nestMembers.add(in.name);
            for (InnerClassNode ic : in.innerClasses) {
                ic.name = name(ic.name, types);
                if (ic.outerName != null) ic.outerName = name(ic.outerName, types);
            }
            for (FieldNode f : in.fields) { f.desc = desc(f.desc, types); f.signature = null; }
            for (MethodNode mm : in.methods) { mm.desc = desc(mm.desc, types); mm.signature = null; remap(mm, m, types, renames); }
            out.put(in.name, in);
        }
    }

    private void inject(ClassNode t, MethodNode h, AnnotationNode a, List<MethodNode> copies) {
        String[] locals = (String[]) get(a, "locals");
        boolean cancellable = Boolean.TRUE.equals(get(a, "cancellable")), capture = locals != null && !locals[1].equals("NO_CAPTURE");
        Type[] hp = Type.getArgumentTypes(h.desc);
        int ci = 0;
        while (ci < hp.length && !hp[ci].getInternalName().startsWith(CI)) ci++;
        if (ci == hp.length) { errors.add(who + ": handler " + h.name + " takes no CallbackInfo"); return; }
        boolean returns = hp[ci].getInternalName().equals(CIR);
        for (Object spec : (List<?>) get(a, "method")) {
            String s = (String) spec, name = s.replaceFirst("\\(.*", ""), desc = s.contains("(") ? s.substring(s.indexOf('(')) : null;
            int found = 0;
            for (MethodNode tm : new ArrayList<>(t.methods)) {
                Type[] ta = Type.getArgumentTypes(tm.desc);
                if (copies.contains(tm) || (tm.access & ACC_BRIDGE) != 0 || !tm.name.equals(name) || desc != null && !desc.equals(tm.desc) || (tm.access & ACC_STATIC) != (h.access & ACC_STATIC)
                        || returns == (Type.getReturnType(tm.desc) == Type.VOID_TYPE) || ci != 0 && !List.of(ta).equals(List.of(hp).subList(0, ci))) continue;
                if (tm.instructions.size() == 0) { errors.add(who + ": target method " + name + " of " + t.name + " has no body"); continue; }
                found++;
                for (Object at : (List<?>) get(a, "at")) {
                    String where = (String) get((AnnotationNode) at, "value");
                    List<AbstractInsnNode> points = new ArrayList<>();
                    for (AbstractInsnNode n : tm.instructions) if (n.getOpcode() >= IRETURN && n.getOpcode() <= RETURN) points.add(n);
                    // Mixin's @At also accepts points such as INVOKE, FIELD and NEW, but here only
                    // HEAD, TAIL and RETURN are placed, and any other value is recorded as an
                    // error.
                    if (where.equals("HEAD")) points = List.of(tm.name.equals("<init>") ? superCall(tm).getNext() : tm.instructions.getFirst());
                    else if (where.equals("TAIL")) points = points.subList(points.size() - 1, points.size());
                    else if (!where.equals("RETURN")) errors.add(who + ": unsupported @At(\"" + where + "\")");
                    for (AbstractInsnNode p : points) callAt(t, tm, h, p, ta, ci, hp, !where.equals("HEAD"), cancellable, capture);
                }
            }
            if (found == 0) errors.add(who + ": target method " + s + " (for handler " + h.name + h.desc + ") not found in " + t.name);
        }
    }

    // Before p: builds the CallbackInfo(Returnable), calls the handler, then returns early (HEAD, cancelled) or returns its value (RETURN).
    private void callAt(ClassNode t, MethodNode tm, MethodNode h, AbstractInsnNode p, Type[] ta, int ci, Type[] hp, boolean atReturn, boolean cancellable, boolean capture) {
        Type rt = Type.getReturnType(tm.desc);
        boolean isStatic = (tm.access & ACC_STATIC) != 0, valued = atReturn && rt != Type.VOID_TYPE;
        String ciType = rt == Type.VOID_TYPE ? CI : CIR;
        InsnList il = new InsnList();
        int value = tm.maxLocals, info = tm.maxLocals += valued ? rt.getSize() : 0, slot = isStatic ? 0 : 1;
        tm.maxLocals++;
        if (valued) il.add(new VarInsnNode(rt.getOpcode(ISTORE), value));
        add(il, new TypeInsnNode(NEW, ciType), new InsnNode(DUP), new LdcInsnNode(tm.name), new InsnNode(cancellable ? ICONST_1 : ICONST_0));
        if (valued) box(il, new VarInsnNode(rt.getOpcode(ILOAD), value), rt);
        add(il, new MethodInsnNode(INVOKESPECIAL, ciType, "<init>", valued ? "(Ljava/lang/String;ZLjava/lang/Object;)V" : "(Ljava/lang/String;Z)V"), new VarInsnNode(ASTORE, info));
        if (!isStatic) il.add(new VarInsnNode(ALOAD, 0));
        for (int i = 0; i < ta.length; slot += ta[i++].getSize()) if (ci > 0) il.add(new VarInsnNode(ta[i].getOpcode(ILOAD), slot));
        il.add(new VarInsnNode(ALOAD, info));
        if (capture) {
            // The handler's parameters after the CallbackInfo are the target's locals in scope at p, in slot order after the arguments.
            int at = tm.instructions.indexOf(p), first = slot;
            List<LocalVariableNode> live = new ArrayList<>();
            if (tm.localVariables != null) for (LocalVariableNode v : tm.localVariables)
                if (v.index >= first && tm.instructions.indexOf(v.start) <= at && at < tm.instructions.indexOf(v.end)) live.add(v);
            live.sort(Comparator.comparingInt(v -> v.index));
            for (int i = ci + 1; i < hp.length; i++) {
                LocalVariableNode v = i - ci - 1 < live.size() ? live.get(i - ci - 1) : null;
                if (v == null || !v.desc.equals(hp[i].getDescriptor())) {
                    errors.add(who + ": local " + (i - ci) + " of " + tm.name + " in " + t.name + " is " + (v == null ? "missing" : v.desc) + ", handler wants " + hp[i]);
                    return;
                }
                il.add(new VarInsnNode(hp[i].getOpcode(ILOAD), v.index));
            }
        }
        il.add(new MethodInsnNode(isStatic ? INVOKESTATIC : (h.access & ACC_PRIVATE) != 0 ? INVOKESPECIAL : INVOKEVIRTUAL, t.name, h.name, h.desc, (t.access & ACC_INTERFACE) != 0));
        if (!atReturn && cancellable) {
            LabelNode go = new LabelNode();
            add(il, new VarInsnNode(ALOAD, info), new MethodInsnNode(INVOKEVIRTUAL, CI, "isCancelled", "()Z"), new JumpInsnNode(IFEQ, go));
            if (rt != Type.VOID_TYPE) returnValue(il, info, rt);
            add(il, new InsnNode(rt.getOpcode(IRETURN)), go);
        }
        if (valued) returnValue(il, info, rt);
        tm.instructions.insertBefore(p, il);
    }

    private static void returnValue(InsnList il, int info, Type rt) {
        add(il, new VarInsnNode(ALOAD, info), new MethodInsnNode(INVOKEVIRTUAL, CIR, "getReturnValue", "()Ljava/lang/Object;"));
        int sort = rt.getSort();
        String box = sort == Type.BOOLEAN ? "java/lang/Boolean" : sort == Type.CHAR ? "java/lang/Character" : sort < Type.ARRAY ? "java/lang/Number" : rt.getInternalName();
        il.add(new TypeInsnNode(CHECKCAST, box));
        String prim = sort == Type.BYTE || sort == Type.SHORT ? "int" : rt.getClassName();
        if (sort < Type.ARRAY) il.add(new MethodInsnNode(INVOKEVIRTUAL, box, prim + "Value", "()" + Type.getType(prim.equals("int") ? "I" : rt.getDescriptor())));
    }

    private static void box(InsnList il, AbstractInsnNode load, Type t) {
        il.add(load);
        String w = "java/lang/" + new String[] {"", "Boolean", "Character", "Byte", "Short", "Integer", "Float", "Long", "Double"}[Math.min(t.getSort(), 8)];
        if (t.getSort() < Type.ARRAY) il.add(new MethodInsnNode(INVOKESTATIC, w, "valueOf", "(" + t.getDescriptor() + ")L" + w + ";"));
    }

    private void accessor(ClassNode t, MethodNode mm, String value) {
        String n = value != null && !value.isEmpty() ? value : mm.name.replaceFirst("^(get|set|is)", "");
        n = value != null && !value.isEmpty() ? n : Character.toLowerCase(n.charAt(0)) + n.substring(1);
        FieldNode f = field(t, n);
        // Mixin also supports accessors for static fields, but here a static field is rejected as
        // if it were missing.
        if (f == null || (f.access & ACC_STATIC) != 0) { errors.add(who + ": accessor " + mm.name + " finds no instance field " + n + " in " + t.name); return; }
        if (method(t, mm.name, mm.desc) != null) return;
        Type ft = Type.getType(f.desc);
        MethodNode g = new MethodNode(ACC_PUBLIC, mm.name, mm.desc, null, null);
        g.instructions.add(new VarInsnNode(ALOAD, 0));
        if (Type.getArgumentTypes(mm.desc).length == 1) {
            // Mixin requires @Mutable before an accessor may set a final field, but here any
            // single-argument accessor silently strips ACC_FINAL from its field.
            f.access &= ~ACC_FINAL;
            add(g.instructions, new VarInsnNode(ft.getOpcode(ILOAD), 1), new FieldInsnNode(PUTFIELD, t.name, n, f.desc), new InsnNode(RETURN));
            if (ft.getSort() >= Type.ARRAY) g.instructions.insert(g.instructions.get(1), new TypeInsnNode(CHECKCAST, ft.getInternalName()));
        } else add(g.instructions, new FieldInsnNode(GETFIELD, t.name, n, f.desc), new InsnNode(ft.getOpcode(IRETURN)));
        t.methods.add(g);
    }

    // Points the mixin's code at the target: its own class, its moved inner classes and its renamed members.
    private static void remap(MethodNode mm, String m, Map<String, String> types, Map<String, String> renames) {
        for (AbstractInsnNode n : mm.instructions) {
            if (n instanceof FieldInsnNode f) {
                f.owner = name(f.owner, types);
                f.desc = desc(f.desc, types);
            } else if (n instanceof MethodInsnNode mi) {
                if (mi.owner.equals(m)) mi.name = renames.getOrDefault(mi.name + mi.desc, mi.name);
                mi.owner = name(mi.owner, types);
                mi.desc = desc(mi.desc, types);
            } else if (n instanceof TypeInsnNode ti) ti.desc = name(ti.desc, types);
            else if (n instanceof LdcInsnNode l && l.cst instanceof Type ty) l.cst = Type.getType(desc(ty.getDescriptor(), types));
            else if (n instanceof MultiANewArrayInsnNode ma) ma.desc = desc(ma.desc, types);
            else if (n instanceof InvokeDynamicInsnNode d) {
                d.desc = desc(d.desc, types);
                d.bsm = handle(d.bsm, m, types, renames);
                for (int i = 0; i < d.bsmArgs.length; i++) {
                    if (d.bsmArgs[i] instanceof Handle hd) d.bsmArgs[i] = handle(hd, m, types, renames);
                    else if (d.bsmArgs[i] instanceof Type ty) d.bsmArgs[i] = Type.getType(desc(ty.getDescriptor(), types));
                }
            }
        }
        if (mm.localVariables != null) for (LocalVariableNode v : mm.localVariables) { v.desc = desc(v.desc, types); v.signature = null; }
        for (TryCatchBlockNode tc : mm.tryCatchBlocks) if (tc.type != null) tc.type = name(tc.type, types);
    }

    private static Handle handle(Handle h, String m, Map<String, String> types, Map<String, String> renames) {
        String n = h.getOwner().equals(m) ? renames.getOrDefault(h.getName() + h.getDesc(), h.getName()) : h.getName();
        return new Handle(h.getTag(), name(h.getOwner(), types), n, desc(h.getDesc(), types), h.isInterface());
    }

    private static String name(String n, Map<String, String> types) { return n.startsWith("[") ? desc(n, types) : types.getOrDefault(n, n); }

    private static String desc(String d, Map<String, String> types) {
        Matcher x = OBJ.matcher(d);
        StringBuilder sb = new StringBuilder();
        while (x.find()) x.appendReplacement(sb, Matcher.quoteReplacement("L" + types.getOrDefault(x.group(1), x.group(1)) + ";"));
        return x.appendTail(sb).toString();
    }

    // The constructor's super(...) or this(...) call: the first <init> call not paired with a NEW.
    private static MethodInsnNode superCall(MethodNode c) {
        int pending = 0;
        for (AbstractInsnNode n : c.instructions) {
            if (n.getOpcode() == NEW) pending++;
            else if (n.getOpcode() == INVOKESPECIAL && ((MethodInsnNode) n).name.equals("<init>") && pending-- == 0) return (MethodInsnNode) n;
        }
        throw new IllegalStateException("no super call in a constructor");
    }

    private static InsnList copy(MethodNode mm, AbstractInsnNode from) {
        Map<LabelNode, LabelNode> map = new HashMap<>();
        for (AbstractInsnNode n : mm.instructions) if (n instanceof LabelNode l) map.put(l, new LabelNode());
        InsnList c = new InsnList();
        for (AbstractInsnNode n = from; n != null; n = n.getNext()) if (n.getOpcode() != RETURN) c.add(n.clone(map));
        return c;
    }

    private static void add(InsnList il, AbstractInsnNode... nodes) { for (AbstractInsnNode n : nodes) il.add(n); }

    // Marks the target with the mixins woven into it, so a second run over the same output changes nothing.
    private boolean woven(ClassNode t, String mixin) {
        if (t.invisibleAnnotations == null) t.invisibleAnnotations = new ArrayList<>();
        AnnotationNode mark = ann(t.invisibleAnnotations, P + "transformer/Woven;");
        if (mark == null) {
            t.invisibleAnnotations.add(mark = new AnnotationNode(P + "transformer/Woven;"));
            mark.values = new ArrayList<>(List.of("value", new ArrayList<String>()));
        }
        @SuppressWarnings("unchecked") List<String> names = (List<String>) mark.values.get(1);
        return names.contains(mixin) || !names.add(mixin);
    }

    private boolean hasMethod(String owner, String name, String desc) throws IOException {
        ClassNode c = owner == null ? null : info(owner);
        if (c == null) return false;
        if (method(c, name, desc) != null || hasMethod(c.superName, name, desc)) return true;
        for (String i : c.interfaces) if (hasMethod(i, name, desc)) return true;
        return false;
    }

    private String common(String a, String b) {
        try {
            ClassNode ca = info(a), cb = info(b);
            if (ca == null || cb == null || (ca.access & ACC_INTERFACE) != 0 || (cb.access & ACC_INTERFACE) != 0) return "java/lang/Object";
            Set<String> up = new HashSet<>();
            for (ClassNode c = ca; c != null; c = c.superName == null ? null : info(c.superName)) up.add(c.name);
            for (ClassNode c = cb; c != null; c = c.superName == null ? null : info(c.superName)) if (up.contains(c.name)) return c.name;
            return "java/lang/Object";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // A class from the woven set, the build output or the classpath.
    private ClassNode info(String name) throws IOException {
        if (out.containsKey(name)) return out.get(name);
        if (seen.containsKey(name)) return seen.get(name);
        ClassNode c = read(name);
        if (c == null) try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(name + ".class")) {
            if (in != null) new ClassReader(in).accept(c = new ClassNode(), ClassReader.SKIP_CODE);
        }
        seen.put(name, c);
        return c;
    }

    private ClassNode read(String name) throws IOException {
        Path p = dir.resolve(name + ".class");
        if (!Files.exists(p)) return null;
        ClassNode c = new ClassNode();
        new ClassReader(Files.readAllBytes(p)).accept(c, ClassReader.SKIP_FRAMES);
        return c;
    }

    private static FieldNode field(ClassNode c, String name) {
        for (FieldNode f : c.fields) if (f.name.equals(name)) return f;
        return null;
    }

    private static MethodNode method(ClassNode c, String name, String desc) {
        for (MethodNode m : c.methods) if (m.name.equals(name) && m.desc.equals(desc)) return m;
        return null;
    }

    private static AnnotationNode ann(List<AnnotationNode> list, String desc) {
        if (list != null) for (AnnotationNode a : list) if (a.desc.equals(desc)) return a;
        return null;
    }

    private static boolean has(List<AnnotationNode> list, String simple) { return ann(list, P + simple + ";") != null; }

    private static Object get(AnnotationNode a, String key) {
        if (a.values != null) for (int i = 0; i < a.values.size(); i += 2) if (a.values.get(i).equals(key)) return a.values.get(i + 1);
        return null;
    }
}
