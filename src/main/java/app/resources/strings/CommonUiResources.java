/*
 * Holds lazily built Compose resource objects for a common UI module and hands them out through
 * static getters. Each public field is a kotlin Lazy, which runs its factory on the first getValue
 * and caches the result, so a resource is built at most once and only when a getter is first
 * called. The four fields with initializers are set before the static block runs, and the static
 * block sets the rest. Each getter checks its ResourceScope argument for null, reads its Lazy and
 * casts the value to DrawableResource.
 */
package app.resources.strings;

import app.xml.n_2;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.jetbrains.compose.resources.DrawableResource;

/**
 * Never instantiated for its use here: every member is static, so callers reach the resources
 * through the class itself.
 */
public abstract class CommonUiResources {
    /**
     * The only field built by n_2 rather than by DrawableResourceLoader or ResourceItemFactory;
     * its getter still casts the result to DrawableResource, so this factory has to yield one.
     */
    public static final Lazy accessories = LazyKt.lazy(new n_2(29));
    /**
     * The integer passed to DrawableResourceLoader selects which resource that factory builds, so
     * changing the number changes the resource this field returns.
     */
    public static final Lazy alertMark = LazyKt.lazy(new DrawableResourceLoader(1));
    public static final Lazy customerService = LazyKt.lazy(new DrawableResourceLoader(13));
    public static final Lazy documentsTab = LazyKt.lazy(new DrawableResourceLoader(23));
    /**
     * Fields from here down are assigned in the static block at the end of the class, which
     * finishes during class initialization, before any getter can run.
     */
    public static final Lazy icBookmark;
    public static final Lazy icBookmarkFilled;
    public static final Lazy icCloseOrange;
    public static final Lazy icOrangeBackgroundClose;
    public static final Lazy icOrangeBackgroundClosePressed;
    public static final Lazy imgNoImage;
    public static final Lazy instructionTab;
    public static final Lazy menuMoreMicrophone;
    public static final Lazy partsList;
    public static final Lazy patLink;
    public static final Lazy registrationsTab;
    public static final Lazy share;
    public static final Lazy toolsList;
    public static final Lazy tutorial;

    /**
     * Calling getClass on the scope throws NullPointerException when it is null, so a null scope
     * fails here instead of returning a resource; the scope is otherwise unused. The cast throws
     * ClassCastException if the Lazy yields anything other than a DrawableResource.
     */
    public static final DrawableResource getAccessories(ResourceScope resourceScope) {
        resourceScope.getClass();
        return (DrawableResource) accessories.getValue();
    }

    public static final DrawableResource getAlert_mark(ResourceScope resourceScope) {
        resourceScope.getClass();
        return (DrawableResource) alertMark.getValue();
    }

    public static final DrawableResource getCustomer_service(ResourceScope resourceScope) {
        resourceScope.getClass();
        return (DrawableResource) customerService.getValue();
    }

    public static final DrawableResource getDocuments_tab(ResourceScope resourceScope) {
        resourceScope.getClass();
        return (DrawableResource) documentsTab.getValue();
    }

    public static final DrawableResource getIc_bookmark(ResourceScope resourceScope) {
        resourceScope.getClass();
        return (DrawableResource) icBookmark.getValue();
    }

    public static final DrawableResource getIc_bookmark_filled(ResourceScope resourceScope) {
        resourceScope.getClass();
        return (DrawableResource) icBookmarkFilled.getValue();
    }

    public static final DrawableResource getIc_close_orange(ResourceScope resourceScope) {
        resourceScope.getClass();
        return (DrawableResource) icCloseOrange.getValue();
    }

    /**
     * Backed by ResourceItemFactory(3), whose case 3 returns a DrawableResource, which matches the
     * cast here.
     */
    public static final DrawableResource getIc_orange_background_close(ResourceScope resourceScope) {
        resourceScope.getClass();
        return (DrawableResource) icOrangeBackgroundClose.getValue();
    }

    /**
     * Backed by ResourceItemFactory(4), the pressed-state drawable built in case 4 of that
     * factory.
     */
    public static final DrawableResource getIc_orange_background_close_pressed(ResourceScope resourceScope) {
        resourceScope.getClass();
        return (DrawableResource) icOrangeBackgroundClosePressed.getValue();
    }

    public static final DrawableResource getImg_no_image(ResourceScope resourceScope) {
        resourceScope.getClass();
        return (DrawableResource) imgNoImage.getValue();
    }

    public static final DrawableResource getInstruction_tab(ResourceScope resourceScope) {
        resourceScope.getClass();
        return (DrawableResource) instructionTab.getValue();
    }

    public static final DrawableResource getMenu_more_microphone(ResourceScope resourceScope) {
        resourceScope.getClass();
        return (DrawableResource) menuMoreMicrophone.getValue();
    }

    public static final DrawableResource getParts_list(ResourceScope resourceScope) {
        resourceScope.getClass();
        return (DrawableResource) partsList.getValue();
    }

    public static final DrawableResource getPat_link(ResourceScope resourceScope) {
        resourceScope.getClass();
        return (DrawableResource) patLink.getValue();
    }

    public static final DrawableResource getRegistrations_tab(ResourceScope resourceScope) {
        resourceScope.getClass();
        return (DrawableResource) registrationsTab.getValue();
    }

    public static final DrawableResource getShare(ResourceScope resourceScope) {
        resourceScope.getClass();
        return (DrawableResource) share.getValue();
    }

    public static final DrawableResource getTools_list(ResourceScope resourceScope) {
        resourceScope.getClass();
        return (DrawableResource) toolsList.getValue();
    }

    public static final DrawableResource getTutorial(ResourceScope resourceScope) {
        resourceScope.getClass();
        return (DrawableResource) tutorial.getValue();
    }

    // Lazies whose result is not kept belong to resources without an accessor here.
    static {
        // A Lazy created without being stored is never read, so its factory's invoke never runs
        // and no resource object is built for it.
        LazyKt.lazy(new DrawableResourceLoader(24));
        icBookmark = LazyKt.lazy(new DrawableResourceLoader(25));
        icBookmarkFilled = LazyKt.lazy(new DrawableResourceLoader(26));
        LazyKt.lazy(new DrawableResourceLoader(27));
        icCloseOrange = LazyKt.lazy(new DrawableResourceLoader(28));
        LazyKt.lazy(new DrawableResourceLoader(29));
        LazyKt.lazy(new DrawableResourceLoader(10));
        LazyKt.lazy(new DrawableResourceLoader(21));
        // ResourceItemFactory indices 0 through 6 are used here; 3 and 4 are kept in fields, and
        // the other five are discarded like the surrounding unkept Lazies.
        LazyKt.lazy(new ResourceItemFactory(0));
        LazyKt.lazy(new ResourceItemFactory(1));
        LazyKt.lazy(new ResourceItemFactory(2));
        icOrangeBackgroundClose = LazyKt.lazy(new ResourceItemFactory(3));
        icOrangeBackgroundClosePressed = LazyKt.lazy(new ResourceItemFactory(4));
        LazyKt.lazy(new ResourceItemFactory(5));
        LazyKt.lazy(new ResourceItemFactory(6));
        // DrawableResourceLoader indices 0 through 29 are spread across this block and the field
        // initializers.
        LazyKt.lazy(new DrawableResourceLoader(0));
        LazyKt.lazy(new DrawableResourceLoader(2));
        LazyKt.lazy(new DrawableResourceLoader(3));
        LazyKt.lazy(new DrawableResourceLoader(4));
        LazyKt.lazy(new DrawableResourceLoader(5));
        LazyKt.lazy(new DrawableResourceLoader(6));
        // Backed by DrawableResourceLoader(7); each stored field's getter casts the cached value
        // to DrawableResource.
        imgNoImage = LazyKt.lazy(new DrawableResourceLoader(7));
        instructionTab = LazyKt.lazy(new DrawableResourceLoader(8));
        menuMoreMicrophone = LazyKt.lazy(new DrawableResourceLoader(9));
        LazyKt.lazy(new DrawableResourceLoader(11));
        LazyKt.lazy(new DrawableResourceLoader(12));
        partsList = LazyKt.lazy(new DrawableResourceLoader(14));
        LazyKt.lazy(new DrawableResourceLoader(15));
        patLink = LazyKt.lazy(new DrawableResourceLoader(16));
        registrationsTab = LazyKt.lazy(new DrawableResourceLoader(17));
        share = LazyKt.lazy(new DrawableResourceLoader(18));
        toolsList = LazyKt.lazy(new DrawableResourceLoader(19));
        tutorial = LazyKt.lazy(new DrawableResourceLoader(20));
        // The last unkept Lazy; nothing refers to it after this line.
        LazyKt.lazy(new DrawableResourceLoader(22));
    }
}
